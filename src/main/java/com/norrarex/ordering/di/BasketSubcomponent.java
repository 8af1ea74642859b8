/*
 * Builds the injector for a TableNumberFragment: the factory binds the given fragment into the
 * graph for OrderingEventsModule to depend on and returns an injector for its members.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.TableNumberFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OrderingEventsModule.class})
public abstract interface BasketSubcomponent extends AndroidInjector<TableNumberFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<TableNumberFragment>
  {
    @Override
    AndroidInjector<TableNumberFragment> create(@BindsInstance TableNumberFragment instance);
  }
}
