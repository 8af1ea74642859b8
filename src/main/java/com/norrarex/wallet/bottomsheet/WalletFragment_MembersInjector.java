/*
 * Static field setters that Dagger uses to fill the injected fields of WalletBottomSheetFragment,
 * one method per field. Each writes its argument straight into a non-private field with no null
 * check, so a null is stored as given. Parameter names and field names do not always match, so the
 * assignments are the reliable mapping.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class WalletFragment_MembersInjector implements MembersInjector<WalletBottomSheetFragment> {
    public static void injectEventTracker(WalletBottomSheetFragment instance, AnalyticsTracker eventTracker) {
        instance.analytics = eventTracker;
    }

    public static void injectUtilities(WalletBottomSheetFragment instance, AnalyticsStrings utilities) {
        // The AnalyticsStrings argument goes into the analyticsString field.
        instance.analyticsString = utilities;
    }

    public static void injectAppConfigService(WalletBottomSheetFragment instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }

    public static void injectTracker(WalletBottomSheetFragment instance, Navigator tracker) {
        // The Navigator argument lands in the cardService field.
        instance.cardService = tracker;
    }

    public static void injectExperiment(WalletBottomSheetFragment instance, ExperimentService experiment) {
        instance.experimentService = experiment;
    }

    public static void injectPresenter(WalletBottomSheetFragment instance, WalletFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferenceHelper(WalletBottomSheetFragment instance, KeyValueStore preferenceHelper) {
        // The KeyValueStore is stored as sharedPreferenceService.
        instance.sharedPreferenceService = preferenceHelper;
    }

    public static void injectNavigator(WalletBottomSheetFragment instance, WalletContainerNavigator walletContainerNavigator) {
        instance.walletContainerNavigator = walletContainerNavigator;
    }
}
