/*
 * Child component that injects one SeasonRewardDetailActivity with SeasonRewardDetailModule;
 * ChallengesEmptyModule registers its factory under the activity's class.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.SeasonRewardDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SeasonRewardDetailModule.class})
public interface SeasonRewardDetailSubcomponent extends AndroidInjector<SeasonRewardDetailActivity> {

    @Subcomponent.Factory
    interface SeasonRewardDetailSubcomponentFactory extends AndroidInjector.Factory<SeasonRewardDetailActivity> {
        /**
         * The activity passed here becomes both the view and the lifecycle source in the module.
         */
        @Override
        AndroidInjector<SeasonRewardDetailActivity> create(@BindsInstance SeasonRewardDetailActivity activity);
    }
}
