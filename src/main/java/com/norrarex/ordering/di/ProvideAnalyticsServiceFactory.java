/*
 * Static wrapper over AnalyticsFragmentModule.provideAnalyticsService, which builds an
 * InAppReviewLauncher from the fragment's host activity; a null result is rejected with a
 * NullPointerException before returning.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderStatusFragment;
import com.norrarex.norrarex.location.ReviewLauncher;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideAnalyticsServiceFactory
  implements Factory<ReviewLauncher>
{
  public static ReviewLauncher createAnalyticsService(AnalyticsFragmentModule paramAnalyticsFragmentModule, OrderStatusFragment paramOrderStatusFragment)
  {
    ReviewLauncher launcher = paramAnalyticsFragmentModule.provideAnalyticsService(paramOrderStatusFragment);
    Preconditions.checkNotNull(launcher);
    return launcher;
  }
}
