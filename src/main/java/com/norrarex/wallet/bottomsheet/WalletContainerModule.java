package com.norrarex.wallet.bottomsheet;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = WalletContainerSubcomponent.class)
public interface WalletContainerModule {

    @Binds
    @IntoMap
    @ClassKey(WalletContainerFragment.class)
    AndroidInjector.Factory<?> bindWalletContainerFragmentInjectorFactory(WalletContainerSubcomponent.WalletContainerSubcomponentFactory factory);
}
