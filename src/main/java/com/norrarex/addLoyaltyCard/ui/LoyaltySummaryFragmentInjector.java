/*
 * Fills the three @Inject fields of LoyaltySummaryFragment as a Dagger MembersInjector. The
 * constructor keeps one provider per field. Each injectMembers call asks every provider for a
 * value and assigns it through the static helpers. Each helper writes a single public field
 * directly and can be called on its own, for example to set one dependency by hand.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public class LoyaltySummaryFragmentInjector implements MembersInjector<LoyaltySummaryFragment> {
    private final Provider<LoyaltySummaryListener> loyaltySummaryInterfaceProvider;
    private final Provider<com.norrarex.norrarex.utils.AnalyticsStrings> analyticsStringsProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    public LoyaltySummaryFragmentInjector(Provider<LoyaltySummaryListener> loyaltySummaryInterfaceProvider, Provider<com.norrarex.norrarex.utils.AnalyticsStrings> analyticsStringsProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
        this.loyaltySummaryInterfaceProvider = loyaltySummaryInterfaceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public void injectMembers(LoyaltySummaryFragment instance) {
        // Every call asks each provider again; whether the same object comes back depends on how
        // that binding is scoped.
        injectLoyaltySummaryInterface(instance, loyaltySummaryInterfaceProvider.get());
        injectAnalyticsStrings(instance, analyticsStringsProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }

    /**
     * Plain field assignment is possible only because the fragment declares these fields public.
     */
    public static void injectLoyaltySummaryInterface(LoyaltySummaryFragment instance, LoyaltySummaryListener loyaltySummaryInterface) {
        instance.loyaltySummaryInterface = loyaltySummaryInterface;
    }

    public static void injectAnalyticsStrings(LoyaltySummaryFragment instance, com.norrarex.norrarex.utils.AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void injectAnalyticsService(LoyaltySummaryFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
