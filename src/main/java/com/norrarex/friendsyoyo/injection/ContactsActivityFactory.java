package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module, so the host returned is the activity given.
 */
public final class ContactsActivityFactory implements c<ShareVoucherHost>
{
  public static ShareVoucherHost provideActivity(ContactsFragmentModule module, ShareVoucherActivity activity)
  {
    ShareVoucherHost view = module.provideActivity(activity);
    Preconditions.checkNotNull(view);
    return view;
  }
}
