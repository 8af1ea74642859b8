/*
 * Writes each of HelpfulOptionsSheet's four injected dependencies (navigation interface, analytics
 * tracker, analytics strings and experiment service) straight into its public field, one static
 * method per field. They back the Dagger members injection that the sheet triggers with
 * AndroidSupportInjection.inject in onCreate, ahead of any click handler that reads these fields.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class HelpfulOptionsSheet_MembersInjector implements MembersInjector<HelpfulOptionsSheet> {
    public static void injectHelpCentreActivityInterface(HelpfulOptionsSheet helpfulOptionsSheet, HelpCentreActivityInterface helpCentreActivityInterface) {
        helpfulOptionsSheet.helpCentreActivityInterface = helpCentreActivityInterface;
    }

    public static void injectAnalyticsService(HelpfulOptionsSheet helpfulOptionsSheet, AnalyticsTracker analyticsTracker) {
        helpfulOptionsSheet.analyticsService = analyticsTracker;
    }

    public static void injectAnalyticsStrings(HelpfulOptionsSheet helpfulOptionsSheet, AnalyticsStrings analyticsStrings) {
        helpfulOptionsSheet.analyticsStrings = analyticsStrings;
    }

    public static void injectExperimentService(HelpfulOptionsSheet helpfulOptionsSheet, ExperimentService experimentService) {
        helpfulOptionsSheet.experimentService = experimentService;
    }
}
