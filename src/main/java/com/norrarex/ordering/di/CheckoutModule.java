/*
 * Assembles the MenuItemDetailFragment screen. A new OptionPriceCalculator serves as
 * OptionPricing, and the item-options presenter is built from the fragment, its lifecycle stream,
 * that pricing and the key-value, basket and analytics services, then handed out under the
 * MenuItemOptionsView type. The same fragment is also offered as OptionSelectionListener and the
 * OrderingActivity as OrderingActivityInterface.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.options.MenuItemOptionsPresenter;
import com.norrarex.ordering.options.MenuItemOptionsView;
import com.norrarex.ordering.ui.MenuItemDetailFragment;
import com.norrarex.ordering.ui.OptionSelectionListener;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.pricing.OptionPriceCalculator;
import com.norrarex.norrarex.pricing.OptionPricing;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class CheckoutModule
{
  /**
   * Option prices are summed by OptionPriceCalculator.
   */
  @Provides
  public final OptionPricing provideOptionPricing()
  {
    // Carries no scope, so every injection of OptionPricing gets its own calculator.
    return new OptionPriceCalculator();
  }

  @Provides
  public final MenuItemOptionsView provideSummaryPresenter(MenuItemDetailFragment paramMenuItemDetailFragment, OptionPricing paramPriceInteractor, KeyValueStore paramKeyValueStore, BasketStorage paramBasketStorage, AnalyticsTracker paramAnalyticsTracker, AnalyticsStringService paramAnalyticsStringService, AnalyticsStrings paramAnalyticsStrings)
  {
    // All seven arguments are checked before construction, so a missing dependency fails here with
    // its parameter name, for example "basketDatabaseService" for the BasketStorage.
    Intrinsics.checkNotNullParameter(paramMenuItemDetailFragment, "fragment");
    Intrinsics.checkNotNullParameter(paramPriceInteractor, "priceInteractor");
    Intrinsics.checkNotNullParameter(paramKeyValueStore, "sharedPreferenceService");
    Intrinsics.checkNotNullParameter(paramBasketStorage, "basketDatabaseService");
    Intrinsics.checkNotNullParameter(paramAnalyticsTracker, "analytics");
    Intrinsics.checkNotNullParameter(paramAnalyticsStringService, "analyticsPropertyService");
    Intrinsics.checkNotNullParameter(paramAnalyticsStrings, "analyticsValueService");
    // The fragment is used twice: as the presenter's view and, through getLifecycleEvents(), as
    // the source of the lifecycle stream passed next to it.
    return new MenuItemOptionsPresenter(paramMenuItemDetailFragment, paramMenuItemDetailFragment.getLifecycleEvents(), paramPriceInteractor, paramKeyValueStore, paramBasketStorage, paramAnalyticsTracker, paramAnalyticsStringService, paramAnalyticsStrings);
  }

  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity paramOrderingActivity)
  {
    Intrinsics.checkNotNullParameter(paramOrderingActivity, "activity");
    return paramOrderingActivity;
  }

  @Provides
  public final OptionSelectionListener provideFragmentView(MenuItemDetailFragment paramMenuItemDetailFragment)
  {
    Intrinsics.checkNotNullParameter(paramMenuItemDetailFragment, "fragment");
    // Returns the fragment itself, so option selections reach that same instance.
    return paramMenuItemDetailFragment;
  }
}
