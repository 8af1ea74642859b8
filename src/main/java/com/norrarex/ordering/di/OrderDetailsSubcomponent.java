/*
 * Dagger subcomponent that injects an EditQuantityFragment with bindings from EditQuantityModule.
 * The fragment passed to the factory is bound as an instance that those bindings can request.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.editquantity.EditQuantityFragment;
import com.norrarex.ordering.editquantity.EditQuantityModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {EditQuantityModule.class})
public interface OrderDetailsSubcomponent extends AndroidInjector<EditQuantityFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EditQuantityFragment> {
        @Override
        AndroidInjector<EditQuantityFragment> create(@BindsInstance EditQuantityFragment editQuantityFragment);
    }
}
