/*
 * Its factory takes the fragment itself as a bound instance, so bindings in the module graph can
 * depend on the fragment being injected.
 */
package com.norrarex.wallet.walletYoyo;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WalletYoyoFragment, built with the bindings of WalletYoyoModule.
 */
@Subcomponent(modules = WalletYoyoModule.class)
public interface WalletSubcomponent extends AndroidInjector<WalletYoyoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletYoyoFragment> {
        /**
         * Each call binds the given fragment and returns the injector for it.
         */
        @Override
        AndroidInjector<WalletYoyoFragment> create(@BindsInstance WalletYoyoFragment fragment);
    }
}
