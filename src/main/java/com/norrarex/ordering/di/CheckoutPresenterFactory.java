/*
 * Static entry for building the item-options presenter: each dependency is passed in explicitly
 * and forwarded unchanged to CheckoutModule.provideSummaryPresenter, whose result is returned
 * under the MenuItemOptionsView type.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.options.MenuItemOptionsView;
import com.norrarex.ordering.ui.MenuItemDetailFragment;
import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.pricing.OptionPricing;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class CheckoutPresenterFactory
  implements Factory<MenuItemOptionsView>
{
  public static MenuItemOptionsView createPresenter(CheckoutModule paramCheckoutModule, MenuItemDetailFragment paramMenuItemDetailFragment, OptionPricing paramPriceInteractor, KeyValueStore paramKeyValueStore, BasketStorage paramBasketStorage, AnalyticsTracker paramAnalyticsTracker, AnalyticsStringService paramAnalyticsStringService, AnalyticsStrings paramAnalyticsStrings)
  {
    MenuItemOptionsView presenter = paramCheckoutModule.provideSummaryPresenter(paramMenuItemDetailFragment, paramPriceInteractor, paramKeyValueStore, paramBasketStorage, paramAnalyticsTracker, paramAnalyticsStringService, paramAnalyticsStrings);
    // A null presenter would stop here with a NullPointerException; the shown module either
    // returns a new MenuItemOptionsPresenter or throws on a null argument, so this check does not
    // fire for it.
    Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
