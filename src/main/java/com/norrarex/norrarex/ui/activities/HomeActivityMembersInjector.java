/*
 * Fills four HomeActivity fields through static setters: a Navigator into appNavigator, an
 * ExperimentService into passcodeNavigator, the dispatching Android injector, and a
 * RegionAnalyticsTracker into actionsInjector. Each setter only stores its argument, without a
 * null check, so order does not matter and the last call wins.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
    public static void injectSessionManager(HomeActivity homeActivity, Navigator navigator) {
        homeActivity.appNavigator = navigator;
    }

    public static void injectUserRepository(HomeActivity homeActivity, ExperimentService experimentService) {
        homeActivity.passcodeNavigator = experimentService;
    }

    public static void injectAndroidInjector(HomeActivity homeActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        homeActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectHomeNavigator(HomeActivity homeActivity, RegionAnalyticsTracker regionAnalyticsTracker) {
        homeActivity.actionsInjector = regionAnalyticsTracker;
    }
}
