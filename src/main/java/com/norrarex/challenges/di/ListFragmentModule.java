/*
 * Supplies SeasonRewardsFragment's subcomponent: the injected fragment serves as
 * SeasonRewardsView, and SeasonRewardsPresenter resolves to SeasonRewardsPresenterImpl.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.season.SeasonRewardsPresenter;
import com.norrarex.challenges.season.SeasonRewardsPresenterImpl;
import com.norrarex.challenges.season.SeasonRewardsView;
import com.norrarex.challenges.ui.SeasonRewardsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {ListFragmentModule.ListFragmentBindings.class})
public final class ListFragmentModule {

  // Returns the instance bound by the subcomponent factory, not a new fragment.
  @Provides
  public SeasonRewardsView provideFragment(SeasonRewardsFragment fragment) {
    return fragment;
  }

  @Module
  public interface ListFragmentBindings {
    @Binds
    SeasonRewardsPresenter bindFragment(SeasonRewardsPresenterImpl presenter);
  }
}
