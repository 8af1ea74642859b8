/*
 * Provides the OrderReviewFragment screen's MenuPresenter, built as a MenuPresenterImpl from the
 * fragment, its lifecycle events, the analytics tracker and string service, the experiment service
 * and an OrderLabelProvider. The label provider is itself made here from a Context, so resolving
 * the presenter first resolves it. The OrderingActivity is also exposed as
 * OrderingActivityInterface.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.AndroidOrderLabelProvider;
import com.norrarex.ordering.OrderLabelProvider;
import com.norrarex.ordering.menu3.MenuPresenter;
import com.norrarex.ordering.menu3.MenuPresenterImpl;
import com.norrarex.ordering.ui.OrderReviewFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class OrderingFragmentModule2
{
  @Provides
  public final OrderLabelProvider provideStringsProvider(Context paramContext)
  {
    Intrinsics.checkNotNullParameter(paramContext, "context");
    return new AndroidOrderLabelProvider(paramContext);
  }

  /**
   * MenuPresenter here is the menu3 interface, not the menu2 class that VoucherPresenterModule
   * constructs; injection sites must import the right one.
   */
  @Provides
  public final MenuPresenter provideAnalyticsPresenter(OrderReviewFragment paramOrderReviewFragment, AnalyticsTracker paramAnalyticsTracker, AnalyticsStringService paramAnalyticsStringService, ExperimentService paramExperimentService, OrderLabelProvider paramOrderLabelProvider)
  {
    Intrinsics.checkNotNullParameter(paramOrderReviewFragment, "fragment");
    Intrinsics.checkNotNullParameter(paramAnalyticsTracker, "analyticsServiceInterface");
    Intrinsics.checkNotNullParameter(paramAnalyticsStringService, "analyticsStringService");
    Intrinsics.checkNotNullParameter(paramExperimentService, "experimentService");
    Intrinsics.checkNotNullParameter(paramOrderLabelProvider, "stringsProvider");
    // If a dependency was null, the exception above names it by the string given, for example
    // "stringsProvider" for the OrderLabelProvider.
    return new MenuPresenterImpl(paramOrderReviewFragment, paramOrderReviewFragment.getLifecycleEvents(), paramAnalyticsTracker, paramAnalyticsStringService, paramExperimentService, paramOrderLabelProvider);
  }

  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity paramOrderingActivity)
  {
    Intrinsics.checkNotNullParameter(paramOrderingActivity, "activity");
    return paramOrderingActivity;
  }
}
