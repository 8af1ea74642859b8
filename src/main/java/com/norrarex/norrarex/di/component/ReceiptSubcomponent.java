/*
 * Declares the Dagger subcomponent that injects the fragments-package LinkCardFragment using
 * ContentFragmentModule; ViewModuleBase keys its factory by that exact class.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.ContentFragmentModule;
import com.norrarex.norrarex.fragments.LinkCardFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = { ContentFragmentModule.class }
)
public interface ReceiptSubcomponent
extends AndroidInjector<LinkCardFragment> {
  @Subcomponent.Factory
  interface ReceiptSubcomponentFactory
  extends AndroidInjector.Factory<LinkCardFragment> {
    /**
     * Binds the fragment instance so that ContentFragmentModule's providers can depend on it.
     */
    @Override
    AndroidInjector<LinkCardFragment> create(@BindsInstance LinkCardFragment instance);
  }
}
