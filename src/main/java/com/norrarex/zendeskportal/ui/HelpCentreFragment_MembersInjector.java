/*
 * Assigns HelpCentreFragment's four injected dependencies (presenter, navigation interface,
 * analytics tracker and analytics strings), each through its own static method that writes the
 * fragment's public field directly. These methods serve the Dagger members injection that the
 * fragment triggers with AndroidSupportInjection.inject in onCreate, so the fields are set before
 * onViewCreated uses them.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.zendeskportal.helpcentre.HelpCentreContract;

import dagger.MembersInjector;

public abstract class HelpCentreFragment_MembersInjector implements MembersInjector<HelpCentreFragment> {
    public static void injectPresenter(HelpCentreFragment helpCentreFragment, HelpCentreContract helpCentreContract) {
        helpCentreFragment.presenter = helpCentreContract;
    }

    public static void injectHelpCentreActivityInterface(HelpCentreFragment helpCentreFragment, HelpCentreActivityInterface helpCentreActivityInterface) {
        helpCentreFragment.helpCentreActivityInterface = helpCentreActivityInterface;
    }

    public static void injectAnalyticsService(HelpCentreFragment helpCentreFragment, AnalyticsTracker analyticsTracker) {
        helpCentreFragment.analyticsService = analyticsTracker;
    }

    public static void injectAnalyticsStrings(HelpCentreFragment helpCentreFragment, AnalyticsStrings analyticsStrings) {
        helpCentreFragment.analyticsStrings = analyticsStrings;
    }
}
