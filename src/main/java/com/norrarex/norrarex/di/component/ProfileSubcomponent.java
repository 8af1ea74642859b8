/*
 * Declares the Dagger subcomponent that injects a StudentVerificationDialog using
 * ScreenFragmentModule and the parent component's bindings.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.ScreenFragmentModule;
import com.norrarex.norrarex.fragments.StudentVerificationDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { ScreenFragmentModule.class }
)
public interface ProfileSubcomponent
extends AndroidInjector<StudentVerificationDialog> {
  @Subcomponent.Factory
  interface ProfileSubcomponentFactory
  extends AndroidInjector.Factory<StudentVerificationDialog> {
    @Override
    AndroidInjector<StudentVerificationDialog> create(@BindsInstance StudentVerificationDialog instance);
  }
}
