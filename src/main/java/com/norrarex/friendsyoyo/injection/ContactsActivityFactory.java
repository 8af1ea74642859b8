/*
 * Static helper that asks ContactsFragmentModule to expose the given ShareVoucherActivity as the
 * ui ShareVoucherView, then rejects a null result with Preconditions.checkNotNull before returning
 * it.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContactsActivityFactory implements Factory<ShareVoucherView>
{
  public static ShareVoucherView provideActivity(ContactsFragmentModule module, ShareVoucherActivity activity)
  {
    ShareVoucherView view = module.provideActivity(activity);
    Preconditions.checkNotNull(view);
    return view;
  }
}
