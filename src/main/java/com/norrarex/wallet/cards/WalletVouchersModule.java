/*
 * Dagger module that lets the vouchers fragment supply two dependencies: its own lifecycle-event
 * stream and, by returning itself, the VouchersView. It also pulls in the nested bindings module.
 */
package com.norrarex.wallet.cards;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

@Module(includes = {WalletVouchersModule.WalletVouchersBindings.class})
public final class WalletVouchersModule {
  @Provides
  public final Observable<LifecycleEvent> provideLifecycle(WalletVouchersFragment fragment) {
    return fragment.getLifecycleEvents();
  }
  
  @Provides
  public final VouchersView provideView(WalletVouchersFragment fragment) {
    return fragment;
  }
  
  @Module
  public static interface WalletVouchersBindings {
    /**
     * Any VouchersPresenter request resolves to VoucherListPresenter.
     */
    @Binds
    VouchersPresenter bindPresenter(VoucherListPresenter presenter);
  }
}
