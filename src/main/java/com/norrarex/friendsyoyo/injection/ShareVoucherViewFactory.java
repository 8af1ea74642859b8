/*
 * Static helper that returns the ShareVoucherActivity as the presentation ShareVoucherView through
 * ShareVoucherModule. Preconditions.checkNotNull turns a null provider result into an exception.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ShareVoucherView;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ShareVoucherViewFactory implements Factory<ShareVoucherView>
{
  public static ShareVoucherView provideView(ShareVoucherModule module, ShareVoucherActivity activity)
  {
    ShareVoucherView view = module.provideShareVoucherView(activity);
    Preconditions.checkNotNull(view);
    return view;
  }
}
