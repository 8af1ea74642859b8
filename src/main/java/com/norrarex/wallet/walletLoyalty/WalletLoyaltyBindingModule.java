package com.norrarex.wallet.walletLoyalty;

import dagger.Module;

/**
 * Module with no bindings; including it adds nothing to a component.
 */
@Module
public interface WalletLoyaltyBindingModule {
}
