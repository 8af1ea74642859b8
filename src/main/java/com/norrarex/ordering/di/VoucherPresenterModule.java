/*
 * Assembles the MenuFragment screen. The fragment serves as its MenuItemListener, and the
 * OrderingMenuView that consumers request is a menu2 MenuPresenter built from the fragment, its
 * lifecycle events, the order service, analytics tracker and string service, basket storage and
 * voucher repository. The OrderingActivity is also supplied as OrderingActivityInterface.
 */
package com.norrarex.ordering.di;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.ordering.menu2.MenuPresenter;
import com.norrarex.ordering.menu2.OrderingMenuView;
import com.norrarex.ordering.ui.MenuFragment;
import com.norrarex.ordering.ui.MenuItemListener;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class VoucherPresenterModule
{
  @Provides
  public final MenuItemListener provideVoucherFragmentView(MenuFragment paramMenuFragment)
  {
    Intrinsics.checkNotNullParameter(paramMenuFragment, "fragment");
    // Returns the fragment itself under the MenuItemListener type, so listener calls land on that
    // instance.
    return paramMenuFragment;
  }

  @Provides
  public final OrderingMenuView provideVoucherPresenter(MenuFragment paramMenuFragment, OrderService2 paramOrderService2, AnalyticsTracker paramAnalyticsTracker, AnalyticsStringService paramAnalyticsStringService, BasketStorage paramBasketStorage, VoucherRepository paramVoucherRepository)
  {
    Intrinsics.checkNotNullParameter(paramMenuFragment, "fragment");
    Intrinsics.checkNotNullParameter(paramOrderService2, "orderingRequester");
    Intrinsics.checkNotNullParameter(paramAnalyticsTracker, "analyticsServiceInterface");
    Intrinsics.checkNotNullParameter(paramAnalyticsStringService, "analyticsStringService");
    Intrinsics.checkNotNullParameter(paramBasketStorage, "basketDatabaseService");
    Intrinsics.checkNotNullParameter(paramVoucherRepository, "vouchersInteractor");
    // MenuPresenter here is the menu2 class, distinct from the menu3 interface in
    // OrderingFragmentModule2, and it is handed out only as OrderingMenuView, so injection sites
    // ask for that type. The fragment also supplies, via getLifecycleEvents(), the lifecycle
    // stream passed beside it.
    return new MenuPresenter(paramMenuFragment, paramMenuFragment.getLifecycleEvents(), paramOrderService2, paramAnalyticsTracker, paramAnalyticsStringService, paramBasketStorage, paramVoucherRepository);
  }

  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity paramOrderingActivity)
  {
    Intrinsics.checkNotNullParameter(paramOrderingActivity, "activity");
    return paramOrderingActivity;
  }
}
