/*
 * Static setters copy dependencies into OrderingActivity's fields: the navigator, the basket
 * storage and the Android injector used for its fragments.
 */
package com.norrarex.ordering.ui;

import com.norrarex.norrarex.feed.basket.BasketStorage;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.android.DispatchingAndroidInjector;

public final class OrderingActivityMembersInjector {
    public static void injectActivityNavigator(OrderingActivity orderingActivity, Navigator appNavigation) {
        orderingActivity.appNavigation = appNavigation;
    }

    /**
     * The BasketStorage argument is assigned to basketDatabaseService.
     */
    public static void injectViewModelFactory(OrderingActivity orderingActivity, BasketStorage basketDatabaseService) {
        orderingActivity.basketDatabaseService = basketDatabaseService;
    }

    public static void injectAndroidInjector(OrderingActivity orderingActivity, DispatchingAndroidInjector<Object> androidInjector) {
        orderingActivity.injector = androidInjector;
    }
}
