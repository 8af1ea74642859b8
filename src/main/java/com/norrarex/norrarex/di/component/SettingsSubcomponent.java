/*
 * Declares the Dagger subcomponent that injects a ChangePasswordFragment using UserModule;
 * ViewModuleBase registers its factory under ChangePasswordFragment.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.UserModule;
import com.norrarex.norrarex.fragments.ChangePasswordFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { UserModule.class }
)
public interface SettingsSubcomponent
extends AndroidInjector<ChangePasswordFragment> {
  @Subcomponent.Factory
  interface SettingsSubcomponentFactory
  extends AndroidInjector.Factory<ChangePasswordFragment> {
    /**
     * Binds the fragment instance into the subcomponent graph for UserModule's providers.
     */
    @Override
    AndroidInjector<ChangePasswordFragment> create(@BindsInstance ChangePasswordFragment instance);
  }
}
