/*
 * Dagger module that builds the presenter as VouchersPresenterImpl. It wires in the fragment as
 * its view and the fragment's lifecycle events, plus wallet data, marketing preferences, analytics
 * and terms API.
 */
package com.norrarex.wallet.presenter;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.wallet.WalletDataSource;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class VoucherListPresenterModule {

    @Provides
    public final VoucherListPresenter providePresenter(
            VoucherListFragment fragment,
            WalletDataSource interactor,
            MarketingPreferences userPreferenceInteractor,
            AnalyticsTracker analyticsServiceInterface,
            TermsApi termsRequester) {
        // The fragment comes from the subcomponent's bound instance, so the presenter talks to the
        // same fragment being injected.
        return new VouchersPresenterImpl(
                fragment,
                fragment.getLifecycleEvents(),
                interactor,
                userPreferenceInteractor,
                analyticsServiceInterface,
                termsRequester);
    }
}
