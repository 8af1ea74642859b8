/*
 * Calls ListFragmentModule.provideFragment and returns the view, in the static form that Dagger's
 * generated factories use.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.season.SeasonRewardsView;
import com.norrarex.challenges.ui.SeasonRewardsFragment;

public abstract class ListFragmentFactory implements dagger.internal.Factory<SeasonRewardsView> {

  public static SeasonRewardsView provideFragment(ListFragmentModule module, SeasonRewardsFragment fragment) {
    SeasonRewardsView view = module.provideFragment(fragment);
    // Fails with NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}
