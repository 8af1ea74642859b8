/*
 * Contract for a presenter that picks how the user contacts support.
 */
package com.norrarex.zendeskportal.contact;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ContactPresenter extends BasePresenter2<ContactView> {
    void openContact(String whereFrom);
}
