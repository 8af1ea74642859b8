package com.norrarex.challenges.ui;

import com.norrarex.challenges.season.RewardPresenter;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.MembersInjector;

/**
 * Assigns the activity's fields directly, so appConfigService and presenter must stay non-private.
 */
public final class SeasonRewardDetailActivity_MembersInjector implements MembersInjector<SeasonRewardDetailActivity> {

    public static void injectNavigator(SeasonRewardDetailActivity instance, AppConfigService navigator) {
        instance.appConfigService = navigator;
    }

    public static void injectChallengeDelegate(SeasonRewardDetailActivity instance, RewardPresenter challengeDelegate) {
        instance.presenter = challengeDelegate;
    }
}
