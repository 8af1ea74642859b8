/*
 * Fills the two @Inject fields of TransferLoyaltyCardFragment as a Dagger MembersInjector. The
 * constructor keeps one provider per field. injectMembers takes one value from each provider per
 * call and assigns it through the static helpers. Each helper writes one public field directly and
 * can also be used alone.
 */
package com.norrarex.addLoyaltyCard.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public class TransferLoyaltyCardFragmentInjector implements MembersInjector<TransferLoyaltyCardFragment> {
    private final Provider<LoyaltySummaryListener> loyaltySummaryInterfaceProvider;
    private final Provider<com.norrarex.norrarex.utils.AnalyticsStrings> analyticsStringsProvider;

    public TransferLoyaltyCardFragmentInjector(Provider<LoyaltySummaryListener> loyaltySummaryInterfaceProvider, Provider<com.norrarex.norrarex.utils.AnalyticsStrings> analyticsStringsProvider) {
        this.loyaltySummaryInterfaceProvider = loyaltySummaryInterfaceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
    }

    @Override
    public void injectMembers(TransferLoyaltyCardFragment instance) {
        // Each call gets fresh values from the providers; repeated calls overwrite the fields.
        injectLoyaltySummaryInterface(instance, loyaltySummaryInterfaceProvider.get());
        injectAnalyticsStrings(instance, analyticsStringsProvider.get());
    }

    public static void injectLoyaltySummaryInterface(TransferLoyaltyCardFragment instance, LoyaltySummaryListener loyaltySummaryInterface) {
        instance.loyaltySummaryInterface = loyaltySummaryInterface;
    }

    public static void injectAnalyticsStrings(TransferLoyaltyCardFragment instance, com.norrarex.norrarex.utils.AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }
}
