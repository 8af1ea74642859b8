package com.norrarex.wallet.cards;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@dagger.Module(subcomponents = WalletSubcomponent.class)
public interface WalletModule {

    @Binds
    @IntoMap
    @ClassKey(WalletVouchersFragment.class)
    AndroidInjector.Factory<?> bindWalletVouchersFragmentInjectorFactory(WalletSubcomponent.Factory factory);
}
