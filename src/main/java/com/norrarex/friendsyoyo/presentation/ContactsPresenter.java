/*
 * Presenter contract for a ContactsView, adding one call that starts loading contacts.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ContactsPresenter extends BasePresenter2<ContactsView>
{
  void loadContacts();
}
