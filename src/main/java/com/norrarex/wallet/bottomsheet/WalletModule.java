package com.norrarex.wallet.bottomsheet;

import dagger.Module;

/**
 * Dagger module that declares no bindings.
 */
@Module()
public interface WalletModule {

}
