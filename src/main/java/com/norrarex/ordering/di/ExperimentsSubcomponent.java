package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.AddNotesFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for AddNotesFragment, configured by AddNotesModule. create binds the passed instance
 * into the graph.
 */
@Subcomponent(modules = {AddNotesModule.class})
public abstract interface ExperimentsSubcomponent
  extends AndroidInjector<AddNotesFragment>
{
  @Subcomponent.Factory
  public static abstract interface Factory
    extends AndroidInjector.Factory<AddNotesFragment>
  {
    @Override
    AndroidInjector<AddNotesFragment> create(@BindsInstance AddNotesFragment instance);
  }
}
