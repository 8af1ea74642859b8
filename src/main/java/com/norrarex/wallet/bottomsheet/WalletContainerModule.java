package com.norrarex.wallet.bottomsheet;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing.
 */
@Module
public interface WalletContainerModule {
}
