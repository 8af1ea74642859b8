/*
 * Declares the injector for a ShareVoucherFragment; create binds the fragment so
 * VoucherFragmentModule can expose it as VoucherView, while the remaining dependencies resolve
 * from the parent activity graph.
 */
package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = VoucherFragmentModule.class)
public interface VoucherFragmentSubcomponent extends AndroidInjector<ShareVoucherFragment>
{
  @Subcomponent.Factory
  interface VoucherFragmentSubcomponentFactory extends AndroidInjector.Factory<ShareVoucherFragment>
  {
    @Override
    AndroidInjector<ShareVoucherFragment> create(@BindsInstance ShareVoucherFragment instance);
  }
}
