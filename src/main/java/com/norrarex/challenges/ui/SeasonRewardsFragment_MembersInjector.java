package com.norrarex.challenges.ui;

import com.norrarex.challenges.season.SeasonRewardsPresenter;

import dagger.MembersInjector;

/**
 * Sets presenter directly, so that field must not become private.
 */
public final class SeasonRewardsFragment_MembersInjector implements MembersInjector<SeasonRewardsFragment> {

    public static void injectPresenter(SeasonRewardsFragment instance, SeasonRewardsPresenter presenter) {
        instance.presenter = presenter;
    }
}
