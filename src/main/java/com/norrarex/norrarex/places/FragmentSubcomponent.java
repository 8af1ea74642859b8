/*
 * Dagger subcomponent that injects a PlacesFragment using FragmentModule; its factory binds the
 * fragment instance into the graph, so FragmentModule's providers can take PlacesFragment as a
 * parameter.
 */
package com.norrarex.norrarex.places;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = FragmentModule.class)
public interface FragmentSubcomponent extends AndroidInjector<PlacesFragment> {

    @Subcomponent.Factory
    interface FragmentSubcomponentFactory extends AndroidInjector.Factory<PlacesFragment> {

        @Override
        AndroidInjector<PlacesFragment> create(@BindsInstance PlacesFragment instance);
    }
}
