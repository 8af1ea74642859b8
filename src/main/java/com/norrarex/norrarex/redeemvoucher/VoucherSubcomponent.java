/*
 * Dagger subcomponent that injects a RedeemVoucherBottomSheet using VoucherModule. Its factory
 * binds the sheet instance it is given, and VoucherModule's providers receive that instance as
 * their fragment argument.
 */
package com.norrarex.norrarex.redeemvoucher;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = VoucherModule.class
)
public interface VoucherSubcomponent extends AndroidInjector<RedeemVoucherBottomSheet> {
  @Subcomponent.Factory
  interface VoucherSubcomponentFactory extends AndroidInjector.Factory<RedeemVoucherBottomSheet> {
    @Override
    AndroidInjector<RedeemVoucherBottomSheet> create(@BindsInstance RedeemVoucherBottomSheet instance);
  }
}
