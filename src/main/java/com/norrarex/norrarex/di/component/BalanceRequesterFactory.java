package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.MarketingPreferenceService;

import dagger.a.g_2;
import dagger.internal.Factory;

public final class BalanceRequesterFactory
implements Factory<MarketingPreferenceService> {
  /**
   * Supplies MarketingPreferenceService through provideBalanceRequesterImpl, which returns a new
   * UserPreferenceRepository per call. CheckoutServiceFactory also takes this type.
   */
  public static MarketingPreferenceService provideBalanceRequester(RequesterModule module) {
    MarketingPreferenceService marketingPreferenceService = module.provideBalanceRequesterImpl();
    g_2.e(marketingPreferenceService);
    return marketingPreferenceService;
  }
}
