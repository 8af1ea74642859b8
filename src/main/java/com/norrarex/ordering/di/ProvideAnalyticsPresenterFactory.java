/*
 * Static entry for the OrderReviewFragment presenter: the fragment and four services are forwarded
 * unchanged to OrderingFragmentModule2.provideAnalyticsPresenter, which builds a MenuPresenterImpl
 * and returns it as the menu3 MenuPresenter.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.OrderLabelProvider;
import com.norrarex.ordering.menu3.MenuPresenter;
import com.norrarex.ordering.ui.OrderReviewFragment;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideAnalyticsPresenterFactory
  implements Factory<MenuPresenter>
{
  public static MenuPresenter createAnalyticsPresenter(OrderingFragmentModule2 paramOrderingFragmentModule2, OrderReviewFragment paramOrderReviewFragment, AnalyticsTracker paramAnalyticsTracker, AnalyticsStringService paramAnalyticsStringService, ExperimentService paramExperimentService, OrderLabelProvider paramOrderLabelProvider)
  {
    MenuPresenter presenter = paramOrderingFragmentModule2.provideAnalyticsPresenter(paramOrderReviewFragment, paramAnalyticsTracker, paramAnalyticsStringService, paramExperimentService, paramOrderLabelProvider);
    // A null presenter would stop here with a NullPointerException; the module instead throws
    // earlier on any null argument, naming it.
    Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
