/*
 * Dagger members-injection helpers for AddLoyaltyCardFragment2, each assigning one public @Inject
 * field. Parameter and field names differ: preferences is stored as analyticsStrings, navigator as
 * settingsStore and tracker as presenter, while summaryInterface goes to loyaltySummaryInterface.
 * A renamed field must be renamed in its helper too.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.loyaltylookup.LoyaltyLookupPresenter;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class AddLoyaltyCardFragmentInjector implements MembersInjector<AddLoyaltyCardFragment2> {
    public static void injectPreferences(AddLoyaltyCardFragment2 addLoyaltyCardFragment, AnalyticsStrings preferences) {
        addLoyaltyCardFragment.analyticsStrings = preferences;
    }

    public static void injectNavigator(AddLoyaltyCardFragment2 addLoyaltyCardFragment, ExperimentService navigator) {
        addLoyaltyCardFragment.settingsStore = navigator;
    }

    public static void injectSummaryInterface(AddLoyaltyCardFragment2 addLoyaltyCardFragment, LoyaltySummaryListener summaryInterface) {
        addLoyaltyCardFragment.loyaltySummaryInterface = summaryInterface;
    }

    public static void injectTracker(AddLoyaltyCardFragment2 addLoyaltyCardFragment, LoyaltyLookupPresenter tracker) {
        addLoyaltyCardFragment.presenter = tracker;
    }
}
