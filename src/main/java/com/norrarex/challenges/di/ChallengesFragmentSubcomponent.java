/*
 * Child component that injects one SeasonFragment using ChallengesFragmentModule.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.SeasonFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ChallengesFragmentModule.class})
public interface ChallengesFragmentSubcomponent extends AndroidInjector<SeasonFragment> {

  @Subcomponent.Factory
  interface ChallengesFragmentSubcomponentFactory extends AndroidInjector.Factory<SeasonFragment> {

    @Override
    AndroidInjector<SeasonFragment> create(@BindsInstance SeasonFragment fragment);
  }
}
