/*
 * Dagger subcomponent that injects one StampCardFragment. Its factory takes the fragment as a
 * bound instance, which StampCardFragmentModule then hands out as the screen and as the source of
 * lifecycle events.
 */
package com.norrarex.norrarex.stampcard;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {StampCardFragmentModule.class})
public interface StampCardSubcomponent extends AndroidInjector<StampCardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StampCardFragment> {

        @Override
        AndroidInjector<StampCardFragment> create(@BindsInstance StampCardFragment stampCardFragment);
    }
}
