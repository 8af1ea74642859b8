/*
 * Supplies OrderAheadActivity's injector, built from OrderAheadModule in the ordering package;
 * BindingsModule registers the factory.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.ordering.di.OrderAheadModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = OrderAheadModule.class)
public interface OrderAheadSubcomponent extends AndroidInjector<OrderAheadActivity> {

    @Subcomponent.Factory
    interface OrderAheadSubcomponentFactory extends AndroidInjector.Factory<OrderAheadActivity> {
        /**
         * The activity given to create is bound into the graph for the module.
         */
        @Override
        AndroidInjector<OrderAheadActivity> create(@BindsInstance OrderAheadActivity seedInstance);
    }

}
