package com.norrarex.wallet.walletYoyo;

import dagger.Module;

/**
 * Dagger module that declares no bindings.
 */
@Module
public interface WalletModule {
}
