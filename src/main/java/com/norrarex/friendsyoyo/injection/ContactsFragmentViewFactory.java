/*
 * Static helper that has ContactsFragmentModule turn the ShareVoucherFriendsFragment into its
 * ContactsView. It fails through Preconditions.checkNotNull if the module returns null, and
 * otherwise returns that same view.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ContactsView;
import com.norrarex.friendsyoyo.ui.ShareVoucherFriendsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContactsFragmentViewFactory implements Factory<ContactsView>
{
  public static ContactsView provideContactsView(ContactsFragmentModule module, ShareVoucherFriendsFragment fragment)
  {
    ContactsView view = module.provideContactsView(fragment);
    Preconditions.checkNotNull(view);
    return view;
  }
}
