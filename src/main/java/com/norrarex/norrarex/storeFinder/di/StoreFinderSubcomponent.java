/*
 * Dagger subcomponent that injects a FindStoreFragment using StoreFinderModule. Its factory
 * receives the fragment and binds it into the graph, so the module's providers can ask for it.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {StoreFinderModule.class})
public interface StoreFinderSubcomponent extends AndroidInjector<FindStoreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FindStoreFragment> {
        @Override
        AndroidInjector<FindStoreFragment> create(@BindsInstance FindStoreFragment instance);
    }
}
