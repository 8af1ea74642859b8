/*
 * Dagger members-injection helpers for RetailerContentFragment. Each static method writes one
 * dependency straight into a fragment field, so those fields must be visible within the package,
 * and they are set only when Dagger runs these methods. Two Navigator types are injected: the
 * nav.destination Navigator fills appNavigator, while the navigation Navigator fills both
 * bottomNavigation and bottomNavigationFallback.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.orders.OrdersPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class RetailerFragmentInjector implements MembersInjector<RetailerContentFragment> {
    public static void injectAnalytics(RetailerContentFragment fragment, RetailerEvents analytics){
        fragment.analytics = analytics;
    }
    /**
     * The AnalyticsStrings instance is the value the fragment holds as connectivityService.
     */
    public static void injectUtils(RetailerContentFragment fragment, AnalyticsStrings utils){
        fragment.connectivityService = utils;
    }
    public static void injectAppConfig(RetailerContentFragment fragment, AppConfigService appConfig){
        fragment.appConfigService = appConfig;
    }
    public static void injectImageLoader(RetailerContentFragment fragment, com.norrarex.norrarex.nav.destination.Navigator imageLoader){
        fragment.appNavigator = imageLoader;
    }
    public static void injectNavigator(RetailerContentFragment fragment, Navigator navigator){
        fragment.bottomNavigation = navigator;
    }
    public static void injectSession(RetailerContentFragment fragment, ExperimentService session){
        fragment.sessionService = session;
    }
    /**
     * The OrdersPresenter is stored as the fragment's liveOrdersPresenter.
     */
    public static void injectRetailerConfig(RetailerContentFragment fragment, OrdersPresenter retailerConfig){
        fragment.liveOrdersPresenter = retailerConfig;
    }
    public static void injectRouter(RetailerContentFragment fragment, Navigator router){
        fragment.bottomNavigationFallback = router;
    }
    public static void injectPreferences(RetailerContentFragment fragment, KeyValueStore preferences){
        fragment.preferenceService = preferences;
    }
    /**
     * The RetailerViewModel is stored as the fragment's presenter.
     */
    public static void injectViewModel(RetailerContentFragment fragment, RetailerViewModel viewModel){
        fragment.presenter = viewModel;
    }
}
