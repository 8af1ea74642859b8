/*
 * Each helper writes one dependency directly into a fragment field with no null check, and none
 * reads another's field, so they can run in any order.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

/**
 * Static setters that dependency injection uses to fill PurchaseBottomSheetFragment's injected
 * fields.
 */
// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class PbbaFragment_MembersInjector implements MembersInjector<PurchaseBottomSheetFragment> {
    public static void injectAnalytics(PurchaseBottomSheetFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectPreferences(PurchaseBottomSheetFragment instance, AnalyticsStrings analyticsString) {
        instance.analyticsString = analyticsString;
    }

    public static void injectResources(PurchaseBottomSheetFragment instance, Navigator appNavigation) {
        instance.appNavigation = appNavigation;
    }

    /**
     * injectNavigator stores an ExperimentService while injectResources stores a Navigator, so
     * match these by parameter type rather than method name.
     */
    public static void injectNavigator(PurchaseBottomSheetFragment instance, ExperimentService experimentService) {
        instance.experimentService = experimentService;
    }

    /**
     * The presenter is whatever the graph binds for PbbaOffersPresenter; PbbaOffersModule binds it
     * to BottomSheetOffersPresenterImpl.
     */
    public static void injectPresenter(PurchaseBottomSheetFragment instance, PbbaOffersPresenter presenter) {
        instance.presenter = presenter;
    }
}
