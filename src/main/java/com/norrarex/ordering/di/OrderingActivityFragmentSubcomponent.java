/*
 * Dagger subcomponent that injects an OrderStatusFragment from AnalyticsFragmentModule. Its
 * factory binds the given fragment into the graph, so that module's providers can take it as a
 * parameter.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderStatusFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AnalyticsFragmentModule.class})
public interface OrderingActivityFragmentSubcomponent extends AndroidInjector<OrderStatusFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderStatusFragment> {
        /**
         * One injector is created per fragment instance passed here.
         */
        @Override
        AndroidInjector<OrderStatusFragment> create(@BindsInstance OrderStatusFragment orderStatusFragment);
    }
}
