/*
 * Defines the child graph for one CardLinkedFragment, built from CardLinkedModule. Its factory
 * binds the fragment instance so that module's providers can depend on it.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.CardLinkedFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = CardLinkedModule.class
)
public interface ScreenSubcomponent extends AndroidInjector<CardLinkedFragment> {
  @Subcomponent.Factory
  public interface ScreenSubcomponentFactory extends AndroidInjector.Factory<CardLinkedFragment> {
    @Override
    AndroidInjector<CardLinkedFragment> create(@BindsInstance CardLinkedFragment fragment);
  }
}
