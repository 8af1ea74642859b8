/*
 * Dagger module providing a new StampCardsPresenterImpl for each StampCardsPresenter request from
 * a ViewAllStampCardsFragment.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.fragments.ViewAllStampCardsFragment;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.stampcards.StampCardRepository;
import com.norrarex.norrarex.stampcards2.StampCardsPresenter;
import com.norrarex.norrarex.stampcards2.StampCardsPresenterImpl;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class TermsPresenterModule {
    @Provides
    public final StampCardsPresenter provideStampCardsPresenter(ViewAllStampCardsFragment fragment, StampCardRepository interactor, RegionAnalyticsTracker mixPanelServiceInterface, MarketingPreferences userPreferenceInteractor, KeyValueStore preferenceService, NetworkGate connectivityServiceInterface, TermsApi termsRequester) {
        // The fragment goes in twice: first as the view, then as the source of the lifecycle event
        // stream read at construction. The remaining six dependencies follow in this method's own
        // parameter order.
        return new StampCardsPresenterImpl(fragment, fragment.getLifecycleEvents(), interactor, mixPanelServiceInterface, userPreferenceInteractor, preferenceService, connectivityServiceInterface, termsRequester);
    }


}
