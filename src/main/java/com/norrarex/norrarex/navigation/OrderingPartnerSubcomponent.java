/*
 * Dagger subcomponent that injects OrderingPartnerActivity using OrderingPartnerModule, reached
 * through the class-keyed entry in BindingsModule.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.orderingPartner.di.OrderingPartnerModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = OrderingPartnerModule.class)
public interface OrderingPartnerSubcomponent extends AndroidInjector<OrderingPartnerActivity> {

    @Subcomponent.Factory
    interface OrderingPartnerSubcomponentFactory extends AndroidInjector.Factory<OrderingPartnerActivity> {
        @Override
        AndroidInjector<OrderingPartnerActivity> create(@BindsInstance OrderingPartnerActivity seedInstance);
    }

}
