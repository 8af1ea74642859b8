/*
 * Sets ViewAllStampCardsFragment's presenter and analytics tracker from their providers.
 * injectMembers calls get() on each provider once per fragment, in that order, and passes the
 * value to a public static setter that assigns the field directly.
 */
package com.norrarex.norrarex.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.norrarex.norrarex.stampcards2.StampCardsPresenter;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;

public final class ViewAllStampCardsFragmentInjector implements MembersInjector<ViewAllStampCardsFragment> {

    private final Provider<StampCardsPresenter> presenterProvider;

    private final Provider<RegionAnalyticsTracker> analyticsProvider;

    public ViewAllStampCardsFragmentInjector(Provider<StampCardsPresenter> presenterProvider,
                                             Provider<RegionAnalyticsTracker> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(final ViewAllStampCardsFragment instance) {
        // If the presenter provider's get() throws, the analytics field is left unset.
        injectPresenter(instance, presenterProvider.get());

        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectPresenter(ViewAllStampCardsFragment instance,
                                       StampCardsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalytics(ViewAllStampCardsFragment instance,
                                       RegionAnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
