/*
 * Dagger Android subcomponent for MyAccountFragment backed by ManageAccountModule. The factory
 * binds the fragment being injected via @BindsInstance so the module's providers can take it as a
 * dependency.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.ManageAccountModule;
import com.norrarex.norrarex.fragments.MyAccountFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ManageAccountModule.class})
public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountFragment> {
        @Override
        AndroidInjector<MyAccountFragment> create(@BindsInstance MyAccountFragment instance);
    }
}
