package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ShareFragmentView;
import com.norrarex.friendsyoyo.ui.ShareVoucherPermissionFragment;

import dagger.a.c;
import dagger.a.g_2;

/**
 * Calls the module, so the view returned is the fragment passed in.
 */
public final class ShareFragmentViewFactory implements c<ShareFragmentView>
{
  public static ShareFragmentView provideShareView(ShareFragmentModule module, ShareVoucherPermissionFragment fragment)
  {
    ShareFragmentView view = module.provideShareView(fragment);
    g_2.e(view);
    return view;
  }
}
