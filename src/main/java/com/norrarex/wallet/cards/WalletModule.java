package com.norrarex.wallet.cards;

/**
 * Empty module that contributes no bindings to any component that includes it.
 */
@dagger.Module
public interface WalletModule {
}
