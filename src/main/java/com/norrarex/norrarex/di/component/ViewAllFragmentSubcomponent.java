/*
 * Dagger Android subcomponent that injects ViewAllFragment with FragmentViewModule. The fragment
 * passed to create is bound into the graph with @BindsInstance for that module's use.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.FragmentViewModule;
import com.norrarex.norrarex.fragments.ViewAllFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {FragmentViewModule.class})
public interface ViewAllFragmentSubcomponent extends AndroidInjector<ViewAllFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewAllFragment> {
        @Override
        AndroidInjector<ViewAllFragment> create(@BindsInstance ViewAllFragment instance);
    }
}
