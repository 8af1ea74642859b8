/*
 * Declares the Dagger subcomponent that injects a ChangeEmailFragment using ChangeEmailModule;
 * ViewModuleBase registers its factory under ChangeEmailFragment.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.ChangeEmailModule;
import com.norrarex.norrarex.fragments.ChangeEmailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { ChangeEmailModule.class }
)
public interface SplashSubcomponent
extends AndroidInjector<ChangeEmailFragment> {
  @Subcomponent.Factory
  interface SplashSubcomponentFactory
  extends AndroidInjector.Factory<ChangeEmailFragment> {
    /**
     * The fragment passed in is bound so that ChangeEmailModule's providers can depend on it.
     */
    @Override
    AndroidInjector<ChangeEmailFragment> create(@BindsInstance ChangeEmailFragment instance);
  }
}
