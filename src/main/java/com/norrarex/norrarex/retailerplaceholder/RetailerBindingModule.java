package com.norrarex.norrarex.retailerplaceholder;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = RetailerFragmentSubcomponent.class)
public interface RetailerBindingModule {

    @Binds
    @IntoMap
    @ClassKey(RetailerPlaceholderFragment.class)
    AndroidInjector.Factory<?> bindRetailerPlaceholderFragmentInjectorFactory(RetailerFragmentSubcomponent.Factory factory);
}
