/*
 * Static provider that asks the module for the fragment's container navigator and throws if the
 * module returns null, through Dagger's Preconditions.checkNotNull.
 */
package com.norrarex.wallet.bottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PagerAdapterFactory implements Factory<WalletContainerNavigator> {

    public static WalletContainerNavigator providePagerAdapter(WalletProvidersModule providerInstance, WalletContainerFragment fragment) {
        return Preconditions.checkNotNull(providerInstance.providePagerAdapter(fragment));
    }
}
