/*
 * Assembles the BasketFragment screen. The fragment serves as its MenuSelectionView, and the
 * BasketPresenter is a BasketOrderingPresenter built from the fragment, its lifecycle events, the
 * order service, analytics, experiments, an OrderTextProvider made here from a Context, and the
 * basket storage. A SwipeCallbackFactory is supplied as SwipeCallbackProvider and the
 * OrderingActivity as OrderingActivityInterface.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.ordering.AndroidOrderTextProvider;
import com.norrarex.ordering.OrderTextProvider;
import com.norrarex.ordering.SwipeCallbackFactory;
import com.norrarex.ordering.SwipeCallbackProvider;
import com.norrarex.ordering.basket.BasketOrderingPresenter;
import com.norrarex.ordering.basket.BasketPresenter;
import com.norrarex.ordering.ui.BasketFragment;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class OrderingModule
{
  @Provides
  public final SwipeCallbackProvider provideOrderingService()
  {
    // Takes no inputs and carries no scope, so each injection point gets its own
    // SwipeCallbackFactory.
    return new SwipeCallbackFactory();
  }

  @Provides
  public final OrderTextProvider provideStringsProvider(Context paramContext)
  {
    Intrinsics.checkNotNullParameter(paramContext, "context");
    return new AndroidOrderTextProvider(paramContext);
  }

  @Provides
  public final MenuSelectionView provideFragmentView(BasketFragment paramBasketFragment)
  {
    Intrinsics.checkNotNullParameter(paramBasketFragment, "fragment");
    // The fragment itself is returned, with no wrapper.
    return paramBasketFragment;
  }

  /**
   * Needs OrderTextProvider, which comes from provideStringsProvider above, so a Context binding
   * must exist in the graph for the presenter to resolve.
   */
  @Provides
  public final BasketPresenter provideCheckoutPresenter(BasketFragment paramBasketFragment, OrderService2 paramOrderService2, AnalyticsTracker paramAnalyticsTracker, ExperimentService paramExperimentService, OrderTextProvider paramOrderTextProvider, BasketStorage paramBasketStorage)
  {
    Intrinsics.checkNotNullParameter(paramBasketFragment, "fragment");
    Intrinsics.checkNotNullParameter(paramOrderService2, "orderingRequester");
    Intrinsics.checkNotNullParameter(paramAnalyticsTracker, "analyticsService");
    Intrinsics.checkNotNullParameter(paramExperimentService, "experimentService");
    Intrinsics.checkNotNullParameter(paramOrderTextProvider, "stringsProvider");
    Intrinsics.checkNotNullParameter(paramBasketStorage, "basketDatabaseService");
    // The fragment serves both as the presenter's view and, via getLifecycleEvents(), as the
    // source of the lifecycle stream passed beside it.
    return new BasketOrderingPresenter(paramBasketFragment, paramBasketFragment.getLifecycleEvents(), paramOrderService2, paramAnalyticsTracker, paramExperimentService, paramOrderTextProvider, paramBasketStorage);
  }

  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity paramOrderingActivity)
  {
    Intrinsics.checkNotNullParameter(paramOrderingActivity, "activity");
    return paramOrderingActivity;
  }
}
