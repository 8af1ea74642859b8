/*
 * Child component that injects one SeasonRewardsFragment with ListFragmentModule;
 * ChallengesBaseModule registers its factory under the fragment's class.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.SeasonRewardsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ListFragmentModule.class})
public interface ListFragmentSubcomponent extends AndroidInjector<SeasonRewardsFragment> {

  @Subcomponent.Factory
  interface ListFragmentSubcomponentFactory extends AndroidInjector.Factory<SeasonRewardsFragment> {

    /**
     * The fragment passed here is what provideFragment returns as the view.
     */
    @Override
    AndroidInjector<SeasonRewardsFragment> create(@BindsInstance SeasonRewardsFragment fragment);
  }
}
