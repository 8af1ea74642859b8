/*
 * Static entry for the BasketFragment presenter: the fragment, order service, analytics,
 * experiments, text provider and basket storage are forwarded unchanged to
 * OrderingModule.provideCheckoutPresenter, which returns a new BasketOrderingPresenter as
 * BasketPresenter.
 */
package com.norrarex.ordering.di;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.ordering.OrderTextProvider;
import com.norrarex.ordering.basket.BasketPresenter;
import com.norrarex.ordering.ui.BasketFragment;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideCheckoutPresenterFactory
  implements Factory<BasketPresenter>
{
  public static BasketPresenter createPresenter(OrderingModule paramOrderingModule, BasketFragment paramBasketFragment, OrderService2 paramOrderService2, AnalyticsTracker paramAnalyticsTracker, ExperimentService paramExperimentService, OrderTextProvider paramOrderTextProvider, BasketStorage paramBasketStorage)
  {
    BasketPresenter presenter = paramOrderingModule.provideCheckoutPresenter(paramBasketFragment, paramOrderService2, paramAnalyticsTracker, paramExperimentService, paramOrderTextProvider, paramBasketStorage);
    // Rejects a null result with a NullPointerException; the module itself already throws on any
    // null argument, naming it.
    Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
