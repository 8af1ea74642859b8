/*
 * Defines the child graph for one DiscoverFragment, built from FragmentLifecycleModule. Its
 * factory binds the fragment instance so that module's providers can receive it.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.DiscoverFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = FragmentLifecycleModule.class
)
public interface FragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
  @Subcomponent.Factory
  public interface FragmentSubcomponentFactory extends AndroidInjector.Factory<DiscoverFragment> {
    @Override
    AndroidInjector<DiscoverFragment> create(@BindsInstance DiscoverFragment fragment);
  }
}
