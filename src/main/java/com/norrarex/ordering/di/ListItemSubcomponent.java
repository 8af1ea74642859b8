/*
 * Dagger subcomponent that injects a LiveOrdersFragment using OrderingModule. Its factory takes
 * the fragment and binds that instance into the graph, so module methods can depend on it.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.liveorders.LiveOrdersFragment;
import com.norrarex.ordering.liveorders.OrderingModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OrderingModule.class})
public interface ListItemSubcomponent extends AndroidInjector<LiveOrdersFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LiveOrdersFragment> {
        /**
         * Called with the fragment being injected. The returned injector fills that fragment's
         * fields.
         */
        @Override
        AndroidInjector<LiveOrdersFragment> create(@BindsInstance LiveOrdersFragment liveOrdersFragment);
    }
}
