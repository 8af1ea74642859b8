/*
 * Builds the injector for one fragment: the factory binds the fragment instance so the module's
 * providers can receive it, and the injector then fills the fragment's fields.
 */
package com.norrarex.norrarex.homebackground;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = HomeBackgroundFragmentModule.class)
public interface HomeBackgroundSubcomponent extends AndroidInjector<HomeBackgroundFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeBackgroundFragment> {
        @Override
        AndroidInjector<HomeBackgroundFragment> create(@BindsInstance HomeBackgroundFragment object);
    }
}
