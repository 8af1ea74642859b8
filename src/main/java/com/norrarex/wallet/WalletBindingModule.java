package com.norrarex.wallet;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the wallet tab's injector factory under the bottom navigation host.
 */
@Module(subcomponents = WalletSubcomponent.class)
public interface WalletBindingModule {

    @Binds
    @IntoMap
    @ClassKey(WalletFragment.class)
    AndroidInjector.Factory<?> bindWalletFragmentInjectorFactory(WalletSubcomponent.Factory factory);
}
