/*
 * Static entry for the MenuFragment presenter: the fragment, order service, analytics tracker and
 * string service, basket storage and voucher repository are forwarded unchanged to
 * VoucherPresenterModule.provideVoucherPresenter, which builds a menu2 MenuPresenter and returns
 * it as OrderingMenuView.
 */
package com.norrarex.ordering.di;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.ordering.menu2.OrderingMenuView;
import com.norrarex.ordering.ui.MenuFragment;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideVoucherPresenterFactory
  implements Factory<OrderingMenuView>
{
  public static OrderingMenuView createVoucherPresenter(VoucherPresenterModule paramVoucherPresenterModule, MenuFragment paramMenuFragment, OrderService2 paramOrderService2, AnalyticsTracker paramAnalyticsTracker, AnalyticsStringService paramAnalyticsStringService, BasketStorage paramBasketStorage, VoucherRepository paramVoucherRepository)
  {
    OrderingMenuView presenter = paramVoucherPresenterModule.provideVoucherPresenter(paramMenuFragment, paramOrderService2, paramAnalyticsTracker, paramAnalyticsStringService, paramBasketStorage, paramVoucherRepository);
    // Rejects a null result with a NullPointerException; the module already fails earlier on any
    // null argument, naming it, for example "vouchersInteractor" for the VoucherRepository.
    Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
