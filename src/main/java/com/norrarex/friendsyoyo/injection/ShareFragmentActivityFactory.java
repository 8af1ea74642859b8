package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module, so the host returned is the activity given.
 */
public final class ShareFragmentActivityFactory implements c<ShareVoucherHost>
{
  public static ShareVoucherHost provideActivity(ShareFragmentModule module, ShareVoucherActivity activity)
  {
    ShareVoucherHost view = module.provideActivity(activity);
    Preconditions.checkNotNull(view);
    return view;
  }
}
