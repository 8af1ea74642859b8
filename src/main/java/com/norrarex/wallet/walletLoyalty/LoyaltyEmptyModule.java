package com.norrarex.wallet.walletLoyalty;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = LoyaltySubcomponent.class)
public interface LoyaltyEmptyModule {

    @Binds
    @IntoMap
    @ClassKey(LoyaltyFragment.class)
    AndroidInjector.Factory<?> bindLoyaltyFragmentInjectorFactory(LoyaltySubcomponent.LoyaltySubcomponentFactory factory);
}
