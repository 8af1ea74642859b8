/*
 * Static factory that builds a RewardsPresenter for a RetailerRewardsFragment by forwarding six
 * dependencies to PreferencesPresenterModule.providePresenter and refusing a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.fragments.RetailerRewardsFragment;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.rewards.RewardsPresenter;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

public abstract class PreferencesPresenterFactory implements dagger.internal.Factory<RewardsPresenter> {
    /**
     * Parameters arrive in the order providePresenter takes them, and the module reorders them for
     * RewardsPresenterImpl. Each call builds a new presenter, which goes through dagger.internal.Preconditions.e
     * before it is returned.
     */
    public static RewardsPresenter create(PreferencesPresenterModule module,
                                          RetailerRewardsFragment fragment,
                                          MarketingPreferences userPreferenceInteractor,
                                          KeyValueStore prefs,
                                          NetworkGate connectivityServiceInterface,
                                          RegionAnalyticsTracker mixpanelService,
                                          TermsApi termRequester) {
        // Argument order here must match providePresenter's parameter list: fragment, marketing
        // preferences, key-value store, network gate, analytics tracker, terms API. The module,
        // not this call, rearranges them for RewardsPresenterImpl, whose constructor takes the
        // tracker third.
        RewardsPresenter termsUserPreferencesPresenter =
                module.providePresenter(fragment, userPreferenceInteractor, prefs, connectivityServiceInterface, mixpanelService,
                        termRequester);
        // Because the module returns a newly constructed object, this check does not throw on the
        // path shown.
        dagger.internal.Preconditions.checkNotNull(termsUserPreferencesPresenter);
        return termsUserPreferencesPresenter;
    }


}
