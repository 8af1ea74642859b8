package com.norrarex.wallet.walletLoyalty;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = WalletAboutLoyaltySubcomponent.class)
public interface WalletLoyaltyBindingModule {

    @Binds
    @IntoMap
    @ClassKey(WalletAboutLoyaltyActivity.class)
    AndroidInjector.Factory<?> bindWalletAboutLoyaltyActivityInjectorFactory(WalletAboutLoyaltySubcomponent.SubcomponentFactory factory);
}
