/*
 * Fills three DetailedPointRewardsAlligatorActivity fields through static setters: an
 * AppConfigService, the dispatching Android injector and a DetailedPointRewardsPresenter. Each
 * setter only stores its argument, without a null check and without depending on the others, so
 * they may run in any order and a repeated call replaces the earlier value.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.presenters.pointrewards.DetailedPointRewardsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class DetailedPointRewardsAlligatorActivityMembersInjector implements MembersInjector<DetailedPointRewardsAlligatorActivity> {
    public static void injectAnalyticsHelper(DetailedPointRewardsAlligatorActivity detailedPointRewardsAlligatorActivity, AppConfigService appConfigService) {
        detailedPointRewardsAlligatorActivity.appConfigService = appConfigService;
    }

    public static void injectAndroidInjector(DetailedPointRewardsAlligatorActivity detailedPointRewardsAlligatorActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        detailedPointRewardsAlligatorActivity.injector = dispatchingAndroidInjector;
    }

    /**
     * The presenter is stored by reference only; nothing here binds the activity to it.
     */
    public static void injectPointRewardsPresenter(DetailedPointRewardsAlligatorActivity detailedPointRewardsAlligatorActivity, DetailedPointRewardsPresenter detailedPointRewardsPresenter) {
        detailedPointRewardsAlligatorActivity.presenter = detailedPointRewardsPresenter;
    }
}
