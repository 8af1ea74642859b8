/*
 * Dagger Android subcomponent that injects StudentVerificationFragment through InfoFragmentModule.
 * create binds the fragment being injected with @BindsInstance, making it available to that
 * module's providers.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.InfoFragmentModule;
import com.norrarex.norrarex.fragments.StudentVerificationFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {InfoFragmentModule.class})
public interface StudentVerificationFragmentSubcomponent extends AndroidInjector<StudentVerificationFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StudentVerificationFragment> {
        @Override
        AndroidInjector<StudentVerificationFragment> create(@BindsInstance StudentVerificationFragment instance);
    }
}
