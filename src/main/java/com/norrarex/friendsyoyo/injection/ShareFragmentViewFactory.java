/*
 * Static helper that has ShareFragmentModule return the permission fragment as its
 * ShareFragmentView, passing the result through Preconditions.checkNotNull so a null provider
 * result fails instead of being injected.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ShareFragmentView;
import com.norrarex.friendsyoyo.ui.ShareVoucherPermissionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ShareFragmentViewFactory implements Factory<ShareFragmentView>
{
  public static ShareFragmentView provideShareView(ShareFragmentModule module, ShareVoucherPermissionFragment fragment)
  {
    ShareFragmentView view = module.provideShareView(fragment);
    Preconditions.checkNotNull(view);
    return view;
  }
}
