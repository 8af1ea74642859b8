/*
 * Declares the injector for a ShareVoucherFriendsFragment: create binds the given fragment into a
 * graph run by ContactsFragmentModule, which exposes it as ContactsView for the presenter.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherFriendsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ContactsFragmentModule.class)
public interface ContactsSubcomponent extends AndroidInjector<ShareVoucherFriendsFragment>
{
  @Subcomponent.Factory
  interface ContactsSubcomponentFactory extends AndroidInjector.Factory<ShareVoucherFriendsFragment>
  {
    @Override
    AndroidInjector<ShareVoucherFriendsFragment> create(@BindsInstance ShareVoucherFriendsFragment instance);
  }
}
