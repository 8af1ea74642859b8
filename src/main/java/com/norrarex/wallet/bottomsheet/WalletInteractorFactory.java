/*
 * Static provider that passes the content flag service to the module's provideWalletInteractor and
 * throws if it returns null, through Dagger's Preconditions.checkNotNull.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.d.d.api.ContentFlagService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletInteractorFactory implements Factory<WalletInteractor> {

    public static WalletInteractor provideWalletInteractor(WalletProvidersModule providerInstance, ContentFlagService yoyoContentFlagRequester) {
        return Preconditions.checkNotNull(providerInstance.provideWalletInteractor(yoyoContentFlagRequester));
    }
}
