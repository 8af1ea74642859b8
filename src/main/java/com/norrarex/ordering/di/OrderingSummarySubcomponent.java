/*
 * Dagger subcomponent that injects a MenuFragment from VoucherPresenterModule bindings. Its
 * factory binds the fragment into the graph.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {VoucherPresenterModule.class})
public interface OrderingSummarySubcomponent extends AndroidInjector<MenuFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MenuFragment> {
        /**
         * The injector produced here targets this menu fragment.
         */
        @Override
        AndroidInjector<MenuFragment> create(@BindsInstance MenuFragment menuFragment);
    }
}
