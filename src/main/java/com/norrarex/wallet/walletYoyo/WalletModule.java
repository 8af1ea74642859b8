package com.norrarex.wallet.walletYoyo;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = WalletSubcomponent.class)
public interface WalletModule {

    @Binds
    @IntoMap
    @ClassKey(WalletYoyoFragment.class)
    AndroidInjector.Factory<?> bindWalletYoyoFragmentInjectorFactory(WalletSubcomponent.Factory factory);
}
