/*
 * Declares the Dagger subcomponent that injects a UserInfoFragment with OfferFragmentModule's
 * bindings; ViewModuleBase registers its factory under UserInfoFragment.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.OfferFragmentModule;
import com.norrarex.norrarex.fragments.UserInfoFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { OfferFragmentModule.class }
)
public interface OfferSubcomponent
extends AndroidInjector<UserInfoFragment> {
  @Subcomponent.Factory
  interface OfferSubcomponentFactory
  extends AndroidInjector.Factory<UserInfoFragment> {
    /**
     * Binds the fragment being injected into the subcomponent graph.
     */
    @Override
    AndroidInjector<UserInfoFragment> create(@BindsInstance UserInfoFragment instance);
  }
}
