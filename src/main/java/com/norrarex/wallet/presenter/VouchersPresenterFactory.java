/*
 * Dagger factory that builds the voucher-list presenter. It passes the view, wallet data source,
 * marketing preferences, analytics tracker and terms API to the module's providePresenter, then
 * rejects a null result through checkNotNullFromProvides.
 */
package com.norrarex.wallet.presenter;

import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.wallet.WalletDataSource;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VouchersPresenterFactory implements Factory<VoucherListPresenter> {
  public static VoucherListPresenter createPresenter(VoucherListPresenterModule instance,
      VoucherListFragment view, WalletDataSource interactor,
      MarketingPreferences userPreferenceInteractor, AnalyticsTracker analyticsService,
      TermsApi termsRequester) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(view, interactor, userPreferenceInteractor, analyticsService, termsRequester));
  }
}
