/*
 * Dagger members injector for RedeemVoucherBottomSheet. Each injectMembers call fetches a
 * presenter from the Provider and writes it into the sheet's presenter field. Because the static
 * injectPresenter assigns the field directly, that field must stay reachable from this package.
 */
package com.norrarex.norrarex.redeemvoucher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherFragmentInjector implements MembersInjector<RedeemVoucherBottomSheet> {
  private final Provider<VoucherPresenter> presenterProvider;

  private VoucherFragmentInjector(Provider<VoucherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedeemVoucherBottomSheet> create(Provider<VoucherPresenter> presenterProvider) {
    return new VoucherFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedeemVoucherBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RedeemVoucherBottomSheet instance, VoucherPresenter presenter) {
    instance.presenter = presenter;
  }
}
