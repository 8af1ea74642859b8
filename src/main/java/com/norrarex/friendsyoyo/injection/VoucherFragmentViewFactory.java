package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.VoucherView;
import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;

import dagger.a.c;
import dagger.a.g_2;

/**
 * Calls the module, so the view returned is the fragment given.
 */
public final class VoucherFragmentViewFactory implements c<VoucherView>
{
  public static VoucherView provideFragmentView(VoucherFragmentModule module, ShareVoucherFragment fragment)
  {
    VoucherView view = module.provideFragmentView(fragment);
    g_2.e(view);
    return view;
  }
}
