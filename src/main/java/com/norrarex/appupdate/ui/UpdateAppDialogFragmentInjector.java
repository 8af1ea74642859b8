/*
 * Fills the two @Inject fields of UpdateAppDialogFragment as a Dagger MembersInjector. The
 * constructor keeps one provider per field. injectMembers takes one value from each provider per
 * call and assigns it through the static helpers. Each helper writes one public field and can be
 * used alone.
 */
package com.norrarex.appupdate.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public class UpdateAppDialogFragmentInjector implements MembersInjector<UpdateAppDialogFragment> {
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<AnalyticsStrings> analyticsStringsProvider;

    public UpdateAppDialogFragmentInjector(Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings> analyticsStringsProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
    }

    @Override
    public void injectMembers(UpdateAppDialogFragment instance) {
        // Every call fetches from both providers again and overwrites whatever the fields held.
        injectAnalyticsStrings(instance, analyticsStringsProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }

    public static void injectAnalyticsStrings(UpdateAppDialogFragment instance, AnalyticsStrings instanceValue) {
        instance.analyticsStrings = instanceValue;
    }

    public static void injectAnalyticsService(UpdateAppDialogFragment instance, AnalyticsTracker instanceValue) {
        instance.analyticsService = instanceValue;
    }
}
