/*
 * Dagger module that builds a new RewardsPresenterImpl for a RetailerRewardsFragment on each
 * request. It gives the presenter the fragment as its view and that fragment's lifecycle event
 * stream.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.fragments.RetailerRewardsFragment;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.rewards.RewardsPresenter;
import com.norrarex.norrarex.rewards.RewardsPresenterImpl;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class PreferencesPresenterModule {
    @Provides
    public final RewardsPresenter providePresenter(RetailerRewardsFragment fragment, MarketingPreferences userPreferenceInteractor, KeyValueStore preferenceService, NetworkGate connectivityServiceInterface, RegionAnalyticsTracker mixpanelService, TermsApi termsRequester) {
        // The constructor order differs from this method's. It takes the fragment, then its
        // lifecycle events, then the tracker, which is moved ahead of the preferences, key-value
        // store, network gate and terms API.
        return new RewardsPresenterImpl(fragment, fragment.getLifecycleEvents(), mixpanelService, userPreferenceInteractor, preferenceService, connectivityServiceInterface, termsRequester);
    }


}
