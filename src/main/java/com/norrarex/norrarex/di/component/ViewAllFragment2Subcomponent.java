/*
 * Dagger Android subcomponent for ViewAllFragment2 backed by FragmentPresenterModule. The factory
 * binds the fragment instance so the module can use it when building the fragment's dependencies.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.FragmentPresenterModule;
import com.norrarex.norrarex.fragments.ViewAllFragment2;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {FragmentPresenterModule.class})
public interface ViewAllFragment2Subcomponent extends AndroidInjector<ViewAllFragment2> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewAllFragment2> {
        @Override
        AndroidInjector<ViewAllFragment2> create(@BindsInstance ViewAllFragment2 instance);
    }
}
