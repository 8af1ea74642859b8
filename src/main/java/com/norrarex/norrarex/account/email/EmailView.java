/*
 * Email screen view: error and loading display, plus showing an address and confirming its update.
 */
package com.norrarex.norrarex.account.email;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface EmailView extends ErrorView, LoadingView2 {
   void showEmail(String email);

   void onEmailUpdated();
}
