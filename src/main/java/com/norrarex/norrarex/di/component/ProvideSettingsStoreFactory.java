/*
 * Static helper that supplies the WalletSource from AppModule.provideSettingsStore and null-checks
 * it.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.wallet2.WalletSource;

import dagger.internal.Preconditions;

public final class ProvideSettingsStoreFactory {
    public static WalletSource provideSettingsStore(AppModule appModule) {
        WalletSource provideSettingsStore = appModule.provideSettingsStore();
        Preconditions.checkNotNullFromProvides(provideSettingsStore);
        return provideSettingsStore;
    }
}
