/*
 * Sets the three injected fields of RetailerRewardsFragment from their providers: the presenter,
 * the analytics tracker and the app config service. injectMembers calls get() on each provider
 * once per fragment and passes the result to a public static setter. Each setter writes one public
 * field directly, so any of them can also be called alone.
 */
package com.norrarex.norrarex.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.norrarex.norrarex.rewards.RewardsPresenter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

public final class RetailerRewardsFragmentInjector implements MembersInjector<RetailerRewardsFragment> {

    private final Provider<RewardsPresenter> presenterProvider;

    private final Provider<RegionAnalyticsTracker> mixPanelServiceProvider;

    private final Provider<AppConfigService> appConfigServiceProvider;

    public RetailerRewardsFragmentInjector(Provider<RewardsPresenter> presenterProvider,
                                           Provider<RegionAnalyticsTracker> mixPanelServiceProvider,
                                           Provider<AppConfigService> appConfigServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.mixPanelServiceProvider = mixPanelServiceProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
    }

    @Override
    public void injectMembers(final RetailerRewardsFragment instance) {
        // Fields are set in a fixed order: presenter, then tracker, then config service; a failing
        // get() leaves the later fields unset.
        injectPresenter(instance, presenterProvider.get());

        injectMixPanelService(instance, mixPanelServiceProvider.get());

        injectAppConfigService(instance, appConfigServiceProvider.get());
    }

    /**
     * Assigns the value as given, with no null check.
     */
    public static void injectPresenter(RetailerRewardsFragment instance,
                                       RewardsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMixPanelService(RetailerRewardsFragment instance,
                                             RegionAnalyticsTracker mixPanelService) {
        instance.mixPanelService = mixPanelService;
    }

    public static void injectAppConfigService(RetailerRewardsFragment instance,
                                              AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }
}
