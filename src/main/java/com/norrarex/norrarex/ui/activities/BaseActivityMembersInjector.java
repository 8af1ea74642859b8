/*
 * Assigns a DeeplinkRouterFragment's dependencies from outside the fragment, one static setter per
 * field: two navigators, an ExperimentService, a KeyValueStore, a PointsPresenter and the
 * dispatching Android injector. Each setter only stores its argument, with no null check. The
 * setters can therefore run in any order, and a repeated call overwrites the earlier value. The
 * target fields must be visible within this package for these assignments to compile.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.points.PointsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class BaseActivityMembersInjector implements MembersInjector<DeeplinkRouterFragment> {
    public static void injectSessionManager(DeeplinkRouterFragment deeplinkRouterFragment, Navigator navigator) {
        deeplinkRouterFragment.appNavigation = navigator;
    }

    public static void injectUserRepository(DeeplinkRouterFragment deeplinkRouterFragment, ExperimentService experimentService) {
        deeplinkRouterFragment.accountService = experimentService;
    }

    public static void injectAndroidInjector(DeeplinkRouterFragment deeplinkRouterFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        deeplinkRouterFragment.injector = dispatchingAndroidInjector;
    }

    /**
     * This parameter is the navigation package's Navigator, which is a separate type from the
     * imported nav.destination one, and it fills mainNavigation rather than appNavigation.
     */
    public static void injectRemoteConfig(DeeplinkRouterFragment deeplinkRouterFragment, com.norrarex.norrarex.navigation.Navigator mainNavigation) {
        deeplinkRouterFragment.mainNavigation = mainNavigation;
    }

    public static void injectAppPreferences(DeeplinkRouterFragment deeplinkRouterFragment, KeyValueStore keyValueStore) {
        deeplinkRouterFragment.preferenceService = keyValueStore;
    }

    public static void injectBaseActivityPresenter(DeeplinkRouterFragment deeplinkRouterFragment, PointsPresenter pointsPresenter) {
        deeplinkRouterFragment.presenter = pointsPresenter;
    }
}
