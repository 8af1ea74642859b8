/*
 * Dagger-Android subcomponent that injects a PaymentMethodBottomSheet fragment using
 * FragmentModule. Its Factory binds the fragment instance into the graph so module bindings can
 * depend on it before the members are filled.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;
import com.norrarex.norrarex.di.FragmentModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {FragmentModule.class})
public interface ScreenSubcomponent extends AndroidInjector<PaymentMethodBottomSheet> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMethodBottomSheet> {

        @Override
        AndroidInjector<PaymentMethodBottomSheet> create(@BindsInstance PaymentMethodBottomSheet instance);

    }

}
