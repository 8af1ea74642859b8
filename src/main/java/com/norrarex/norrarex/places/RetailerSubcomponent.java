/*
 * Dagger subcomponent that injects ChooseMyPlaceFragment using PlacesModule; its factory binds the
 * fragment instance, so providers in that module can depend on the fragment directly.
 */
package com.norrarex.norrarex.places;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PlacesModule.class)
public interface RetailerSubcomponent extends AndroidInjector<ChooseMyPlaceFragment> {

    @Subcomponent.Factory
    interface RetailerSubcomponentFactory extends AndroidInjector.Factory<ChooseMyPlaceFragment> {

        @Override
        AndroidInjector<ChooseMyPlaceFragment> create(@BindsInstance ChooseMyPlaceFragment instance);
    }
}
