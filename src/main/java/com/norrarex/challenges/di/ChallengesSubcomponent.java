/*
 * Child component created per ChallengesActivity. Its modules supply the activity's view,
 * presenter and lifecycle, the tutorial bindings and, through ChallengesBaseModule, the factories
 * for the two season fragments. Those fragments become its own subcomponents and so see all of
 * these bindings.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.norrarex.app_tutorial.TutorialModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ChallengesModule.class, ChallengesBaseModule.class, TutorialModule.class})
public interface ChallengesSubcomponent extends AndroidInjector<ChallengesActivity> {

    @Subcomponent.Factory
    interface ChallengesSubcomponentFactory extends AndroidInjector.Factory<ChallengesActivity> {
        @Override
        AndroidInjector<ChallengesActivity> create(@BindsInstance ChallengesActivity activity);
    }
}
