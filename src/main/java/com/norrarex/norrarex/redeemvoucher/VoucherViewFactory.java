/*
 * Dagger factory for VoucherView. It takes the bottom sheet from the fragment provider on each get
 * and runs VoucherModule.provideView on it.
 */
package com.norrarex.norrarex.redeemvoucher;

import javax.inject.Provider;

public final class VoucherViewFactory implements dagger.internal.Factory<VoucherView> {
  private final VoucherModule module;

  private final Provider<RedeemVoucherBottomSheet> fragmentProvider;

  public VoucherViewFactory(VoucherModule module,
      Provider<RedeemVoucherBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VoucherView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static VoucherView provideView(VoucherModule instance,
      RedeemVoucherBottomSheet fragment) {
    VoucherView provided = instance.provideView(fragment);
    // A null result from the module, for example a null fragment, throws here rather than reaching
    // the presenter later.
    dagger.internal.Preconditions.checkNotNull(provided);
    return provided;
  }
}
