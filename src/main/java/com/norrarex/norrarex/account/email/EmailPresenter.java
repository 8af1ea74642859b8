/*
 * Presenter contract for the email screen: load the current address and submit a new one.
 */
package com.norrarex.norrarex.account.email;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface EmailPresenter extends BasePresenter2<EmailView> {

   void loadEmail();

   void updateEmail(String newEmailAddress);
}
