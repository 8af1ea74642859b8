/*
 * Supplies a MarketingPreferenceService by calling RequesterModule.provideBalanceRequesterImpl,
 * which constructs a new UserPreferenceRepository on each call; a null result fails with
 * NullPointerException from Preconditions.checkNotNull.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.MarketingPreferenceService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class BalanceRequesterFactory
implements Factory<MarketingPreferenceService> {
  public static MarketingPreferenceService provideBalanceRequester(RequesterModule module) {
    MarketingPreferenceService marketingPreferenceService = module.provideBalanceRequesterImpl();
    Preconditions.checkNotNull(marketingPreferenceService);
    return marketingPreferenceService;
  }
}
