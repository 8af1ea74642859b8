/*
 * Builds PrizeActivity's injector from PrizeActivityModule; the factory is registered under
 * PrizeActivity in BindingsModule.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.PrizeActivityModule;
import com.norrarex.norrarex.ui.activities.PrizeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PrizeActivityModule.class)
public interface PrizeActivitySubcomponent extends AndroidInjector<PrizeActivity> {

    @Subcomponent.Factory
    interface PrizeActivitySubcomponentFactory extends AndroidInjector.Factory<PrizeActivity> {
        /**
         * The passed activity becomes a bound instance in this graph.
         */
        @Override
        AndroidInjector<PrizeActivity> create(@BindsInstance PrizeActivity seedInstance);
    }
}
