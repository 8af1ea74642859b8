package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ContactsView;
import com.norrarex.friendsyoyo.ui.ShareVoucherFriendsFragment;

import dagger.a.c;
import dagger.a.g_2;

/**
 * Calls the module, so the view returned is the fragment passed in.
 */
public final class ContactsFragmentViewFactory implements c<ContactsView>
{
  public static ContactsView provideContactsView(ContactsFragmentModule module, ShareVoucherFriendsFragment fragment)
  {
    ContactsView view = module.provideContactsView(fragment);
    g_2.e(view);
    return view;
  }
}
