/*
 * Sets the presenter field of a SeasonRewardsFragment: injectMembers asks the provider once per
 * call and assigns the value through the static injectPresenter.
 */
package com.norrarex.challenges.ui;

import com.norrarex.challenges.season.SeasonRewardsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SeasonRewardsFragment_MembersInjector implements MembersInjector<SeasonRewardsFragment> {
    private final Provider<SeasonRewardsPresenter> presenterProvider;

    public SeasonRewardsFragment_MembersInjector(Provider<SeasonRewardsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SeasonRewardsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SeasonRewardsFragment instance, SeasonRewardsPresenter presenter) {
        instance.presenter = presenter;
    }
}
