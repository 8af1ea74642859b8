/*
 * Supplies Dagger bindings for the wallet screen: a voucher data source built from the app config
 * and the voucher service, and a presenter that gets that source together with the fragment and
 * its analytics, preference, experiment, session and voucher collaborators.
 */
package com.norrarex.wallet;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.feed.contentflags.ContentFlagInteractor;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import dagger.Module;
import dagger.Provides;

/**
 * WalletFragment's own bindings. The voucher source is shared with the wallet's child pages; the
 * presenter takes the fragment's lifecycle events directly, because the child pages bind their
 * own.
 */
@Module
public final class WalletModule {

  @Provides
  public final WalletDataSource provideWalletDataSource(AppConfigService appConfigService, VoucherService vouchersRequester) {
    // The method has no scope annotation, so Dagger calls it for each WalletDataSource request,
    // building a new WalletVouchersRepository each time.
    return new WalletVouchersRepository(appConfigService, vouchersRequester);
  }

  @Provides
  public final WalletPresenter providePresenter(WalletFragment fragment, WalletDataSource interactor, AnalyticsTracker analytics, KeyValueStore sharedPreferenceService, MarketingPreferences userPreferenceInteractor, ContentFlagInteractor contentFlagInteractor, ExperimentService experimentService, VoucherRepository voucherInteractor, HomeActivityInteractor homeActivityInteractor, SessionRepository securePreferences, AnalyticsStrings analyticsStrings, TermsApi termsRequester) {
    // The fragment is passed twice: as the presenter's view, and through getLifecycleEvents() as
    // its event source. Those events are read here, when the presenter is built. The arguments
    // must keep the order of WalletPresenterImpl's constructor.
    return new WalletPresenterImpl(fragment, fragment.getLifecycleEvents(), interactor, analytics, sharedPreferenceService, userPreferenceInteractor, contentFlagInteractor, experimentService, voucherInteractor, homeActivityInteractor, securePreferences, analyticsStrings, termsRequester);
  }
}
