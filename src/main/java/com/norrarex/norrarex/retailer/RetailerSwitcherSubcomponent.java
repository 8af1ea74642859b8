/*
 * Dagger subcomponent that injects a RetailerSwitcherBottomSheet. create must receive the sheet,
 * which @BindsInstance puts into the graph, so RetailerSwitcherModule can build the presenter from
 * that same sheet.
 */
package com.norrarex.norrarex.retailer;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Member injector for RetailerSwitcherBottomSheet, built from RetailerSwitcherModule bindings.
 */
@Subcomponent(modules = RetailerSwitcherModule.class)
public interface RetailerSwitcherSubcomponent extends AndroidInjector<RetailerSwitcherBottomSheet> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RetailerSwitcherBottomSheet> {
        @Override
        AndroidInjector<RetailerSwitcherBottomSheet> create(@BindsInstance RetailerSwitcherBottomSheet sheet);
    }
}
