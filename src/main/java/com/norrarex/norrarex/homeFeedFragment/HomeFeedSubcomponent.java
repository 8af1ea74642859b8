/*
 * Subcomponent that injects HomeFeedFragment with HomeFeedProvidesModule and HomeBackgroundModule;
 * its factory binds the fragment instance, which is how the modules can ask for HomeFeedFragment.
 */
package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.homebackground.HomeBackgroundModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {HomeFeedProvidesModule.class, HomeBackgroundModule.class})
public interface HomeFeedSubcomponent extends AndroidInjector<HomeFeedFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HomeFeedFragment> {

        @Override
        AndroidInjector<HomeFeedFragment> create(@BindsInstance HomeFeedFragment instance);
    }
}
