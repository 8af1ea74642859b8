/*
 * Fills a SeasonRewardDetailActivity's injected fields: injectMembers takes one value from each
 * provider and hands it to the matching static setter.
 */
package com.norrarex.challenges.ui;

import com.norrarex.challenges.season.RewardPresenter;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the activity's fields directly, so appConfigSerivce and presenter must stay non-private.
 */
public final class SeasonRewardDetailActivity_MembersInjector implements MembersInjector<SeasonRewardDetailActivity> {

    private final Provider<AppConfigService> navigatorProvider;
    private final Provider<RewardPresenter> challengeDelegateProvider;

    public SeasonRewardDetailActivity_MembersInjector(Provider<AppConfigService> navigatorProvider,
            Provider<RewardPresenter> challengeDelegateProvider) {
        this.navigatorProvider = navigatorProvider;
        this.challengeDelegateProvider = challengeDelegateProvider;
    }

    @Override
    public void injectMembers(SeasonRewardDetailActivity instance) {
        // Each provider is asked once per injectMembers call, and appConfigSerivce is set before
        // presenter.
        injectNavigator(instance, navigatorProvider.get());
        injectChallengeDelegate(instance, challengeDelegateProvider.get());
    }

    /**
     * The static setters assign one field each and need no injector instance, so a single field
     * can be set on its own.
     */
    public static void injectNavigator(SeasonRewardDetailActivity instance, AppConfigService navigator) {
        instance.appConfigSerivce = navigator;
    }

    public static void injectChallengeDelegate(SeasonRewardDetailActivity instance, RewardPresenter challengeDelegate) {
        instance.presenter = challengeDelegate;
    }
}
