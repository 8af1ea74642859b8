/*
 * Builds the injector for an AllergenInfoFragment: the factory binds the given fragment into the
 * graph for ListFragmentModule to depend on and returns an injector for its members.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.AllergenInfoFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ListFragmentModule.class})
public abstract interface CampaignSubcomponent
  extends AndroidInjector<AllergenInfoFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<AllergenInfoFragment>
  {
    @Override
    AndroidInjector<AllergenInfoFragment> create(@BindsInstance AllergenInfoFragment instance);
  }
}
