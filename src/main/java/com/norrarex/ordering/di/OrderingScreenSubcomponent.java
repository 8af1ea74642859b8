/*
 * Dagger subcomponent that injects a CollectionInstructionsFragment with ActivityViewModule
 * bindings. Its factory binds the passed fragment so it can be requested as a dependency inside
 * the subcomponent.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.CollectionInstructionsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ActivityViewModule.class})
public interface OrderingScreenSubcomponent extends AndroidInjector<CollectionInstructionsFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CollectionInstructionsFragment> {
        /**
         * The injector returned here fills the fields of this specific fragment.
         */
        @Override
        AndroidInjector<CollectionInstructionsFragment> create(@BindsInstance CollectionInstructionsFragment collectionInstructionsFragment);
    }
}
