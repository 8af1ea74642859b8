/*
 * Injector for StoreDetailActivity from the store finder package, built with StoreDetailModule and
 * registered in BindingsModule.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.storeFinder.di.StoreDetailModule;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = StoreDetailModule.class)
public interface StoreDetailSubcomponent extends AndroidInjector<StoreDetailActivity> {

    @Subcomponent.Factory
    interface StoreDetailSubcomponentFactory extends AndroidInjector.Factory<StoreDetailActivity> {
        /**
         * create binds the given activity as an instance for the module.
         */
        @Override
        AndroidInjector<StoreDetailActivity> create(@BindsInstance StoreDetailActivity seedInstance);
    }

}
