/*
 * Static helpers that each write one dependency straight into a field of a YoyoApplication
 * instance, with no null check and no dependence on each other, so they may run in any order. The
 * class is abstract and declares no injectMembers body, so only its static members are usable
 * directly. Field names do not always echo the method names, so wire by parameter type.
 */
package com.norrarex.norrarex;

import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.feed.RefreshSignal;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class BaseFragmentInjector implements MembersInjector<YoyoApplication> {

    public static void injectAnalytics(YoyoApplication instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectPreferences(YoyoApplication instance, AnalyticsStrings preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }

    public static void injectRouter(YoyoApplication instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }

    public static void injectResources(YoyoApplication instance, Navigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void injectAndroidInjector(YoyoApplication instance, DispatchingAndroidInjector<Object> injector) {
        instance.injector = injector;
    }

    public static void injectReceiverHandler(YoyoApplication instance, PushHandler messageReceiver) {
        instance.messageReceiver = messageReceiver;
    }

    /**
     * The LocationDataSource is stored in regionManagerService, and injectCoordinator below stores
     * a RefreshSignal in signOutService.
     */
    public static void injectFlowController(YoyoApplication instance, LocationDataSource regionManagerService) {
        instance.regionManagerService = regionManagerService;
    }

    public static void injectCoordinator(YoyoApplication instance, RefreshSignal signOutService) {
        instance.signOutService = signOutService;
    }
}
