/*
 * Static helper that has VoucherFragmentModule return the ShareVoucherFragment as its VoucherView,
 * and throws through Preconditions.checkNotNull if that result is null.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.VoucherView;
import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VoucherFragmentViewFactory implements Factory<VoucherView>
{
  public static VoucherView provideFragmentView(VoucherFragmentModule module, ShareVoucherFragment fragment)
  {
    VoucherView view = module.provideFragmentView(fragment);
    Preconditions.checkNotNull(view);
    return view;
  }
}
