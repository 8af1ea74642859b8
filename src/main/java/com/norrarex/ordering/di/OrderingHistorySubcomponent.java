/*
 * Dagger subcomponent that injects a MenuItemDetailFragment from CheckoutModule bindings. Its
 * factory binds the given fragment into the graph for those bindings to use.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuItemDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CheckoutModule.class})
public interface OrderingHistorySubcomponent extends AndroidInjector<MenuItemDetailFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MenuItemDetailFragment> {
        /**
         * Creates the injector for exactly this fragment instance.
         */
        @Override
        AndroidInjector<MenuItemDetailFragment> create(@BindsInstance MenuItemDetailFragment menuItemDetailFragment);
    }
}
