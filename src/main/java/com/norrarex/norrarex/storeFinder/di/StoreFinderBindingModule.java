package com.norrarex.norrarex.storeFinder.di;

import dagger.Module;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = StoreFinderSubcomponent.class)
public abstract class StoreFinderBindingModule {

    @Binds
    @IntoMap
    @ClassKey(FindStoreFragment.class)
    abstract AndroidInjector.Factory<?> bindFindStoreFragmentInjectorFactory(StoreFinderSubcomponent.Factory factory);
}
