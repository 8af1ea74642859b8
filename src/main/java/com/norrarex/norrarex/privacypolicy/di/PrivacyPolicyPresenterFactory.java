/*
 * Static helper in the style of a Dagger factory that obtains the preferences presenter from
 * PrivacyPolicyModule and turns a null result into an immediate failure.
 */
package com.norrarex.norrarex.privacypolicy.di;

import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.preferences.PreferencesPresenter;
import com.norrarex.norrarex.userpreferences.LinkProvider;
import com.norrarex.norrarex.userpreferences.UserPreferencesFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.internal.Preconditions;

/**
 * Declared abstract and defines no get of its own; the static method carries the work.
 */
public abstract class PrivacyPolicyPresenterFactory implements dagger.internal.Factory<PreferencesPresenter> {

    public static PreferencesPresenter providePrivacyPolicyPresenter(
            PrivacyPolicyModule privacyPolicyModule, UserPreferencesFragment userPreferencesFragment,
            MarketingPreferences marketingPreferences, AnalyticsTracker analyticsTracker,
            AnalyticsStrings analyticsStrings, AppConfigService appConfigService,
            LinkProvider linkProvider) {
        PreferencesPresenter providePrivacyPolicyPresenter =
                privacyPolicyModule.providePrivacyPolicyPresenter(userPreferencesFragment,
                        marketingPreferences, analyticsTracker, analyticsStrings, appConfigService, linkProvider);

        // Preconditions.checkNotNull throws NullPointerException when the module returns null, so
        // injection fails here instead of passing null on to whatever receives the presenter.
        Preconditions.checkNotNull(providePrivacyPolicyPresenter);
        return providePrivacyPolicyPresenter;
    }
}
