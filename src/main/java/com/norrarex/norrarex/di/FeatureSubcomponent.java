/*
 * Defines the child graph for one PostCardLinkNotificationsFragment, built from
 * FragmentLifecycleModule2. Its factory takes the fragment and binds it as an instance, so that
 * module's providers can depend on it.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.PostCardLinkNotificationsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = FragmentLifecycleModule2.class
)
public interface FeatureSubcomponent extends AndroidInjector<PostCardLinkNotificationsFragment> {
  @Subcomponent.Factory
  public interface FeatureSubcomponentFactory extends AndroidInjector.Factory<PostCardLinkNotificationsFragment> {
    @Override
    AndroidInjector<PostCardLinkNotificationsFragment> create(@BindsInstance PostCardLinkNotificationsFragment fragment);
  }
}
