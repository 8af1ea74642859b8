/*
 * Static factory that asks TermsPresenterModule for a StampCardsPresenter serving a
 * ViewAllStampCardsFragment. It passes in a stamp card repository, analytics tracker, marketing
 * preferences, key-value store, network gate and terms API.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.norrarex.fragments.ViewAllStampCardsFragment;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.stampcards.StampCardRepository;
import com.norrarex.norrarex.stampcards2.StampCardsPresenter;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

public abstract class TermsPresenterFactory implements dagger.internal.Factory<StampCardsPresenter> {
    /**
     * Arguments are forwarded to provideStampCardsPresenter in the order received, and the module
     * builds a new StampCardsPresenterImpl each time. The result passes through dagger.internal.Preconditions.e
     * before it is returned.
     */
    public static StampCardsPresenter create(TermsPresenterModule module, ViewAllStampCardsFragment fragment, StampCardRepository stampCardRepository, RegionAnalyticsTracker mixPanelService, MarketingPreferences userPreferenceInteractor, KeyValueStore preferenceService, NetworkGate connectivityServiceInterface, TermsApi termsRequester) {
        // This call takes seven arguments. The module inserts the fragment's lifecycle events
        // second, so StampCardsPresenterImpl receives eight.
        StampCardsPresenter stampCardsPresenter = module.provideStampCardsPresenter(fragment, stampCardRepository, mixPanelService, userPreferenceInteractor, preferenceService, connectivityServiceInterface, termsRequester);
        // The module returns a freshly constructed object, so this does not throw on that path; a
        // null would raise NullPointerException.
        dagger.internal.Preconditions.checkNotNull(stampCardsPresenter);
        return stampCardsPresenter;
    }
}
