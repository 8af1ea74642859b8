package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ShareVoucherView;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;

import dagger.a.c;
import dagger.a.g_2;

/**
 * Calls the module, so the view returned is always the activity passed in.
 */
public final class ShareVoucherViewFactory implements c<ShareVoucherView>
{
  public static ShareVoucherView provideView(ShareVoucherModule module, ShareVoucherActivity activity)
  {
    ShareVoucherView view = module.provideShareVoucherView(activity);
    g_2.e(view);
    return view;
  }
}
