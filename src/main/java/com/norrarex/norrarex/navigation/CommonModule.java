package com.norrarex.norrarex.navigation;

import dagger.Module;
import com.norrarex.norrarex.retailer.RetailerContentFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = WalletSubcomponent.class)
public abstract class CommonModule {

    @Binds
    @IntoMap
    @ClassKey(RetailerContentFragment.class)
    abstract AndroidInjector.Factory<?> bindRetailerContentFragmentInjectorFactory(WalletSubcomponent.WalletSubcomponentFactory factory);
}
