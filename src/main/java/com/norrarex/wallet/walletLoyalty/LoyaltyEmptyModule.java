package com.norrarex.wallet.walletLoyalty;

import dagger.Module;

/**
 * A module with no bindings; including it adds nothing to a graph.
 */
@Module
public interface LoyaltyEmptyModule {
}
