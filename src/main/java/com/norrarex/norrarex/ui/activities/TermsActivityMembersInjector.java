/*
 * Fills four TermsActivity fields through static setters: an AnalyticsTracker into
 * analyticsService, AnalyticsStrings into analyticsStrings, the dispatching Android injector, and
 * a TermsPresenter. Each setter only stores its argument, with no null check and no dependency on
 * the others. Order therefore does not matter, and a repeated call replaces the earlier value.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.terms.TermsPresenter;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class TermsActivityMembersInjector implements MembersInjector<TermsActivity> {
    public static void injectNavigationHelper(TermsActivity termsActivity, AnalyticsTracker analyticsTracker) {
        termsActivity.analyticsService = analyticsTracker;
    }

    public static void injectDateFormatter(TermsActivity termsActivity, AnalyticsStrings analyticsStrings) {
        termsActivity.analyticsStrings = analyticsStrings;
    }

    public static void injectAndroidInjector(TermsActivity termsActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        termsActivity.injector = dispatchingAndroidInjector;
    }

    /**
     * Stores the TermsPresenter in termsActivityPresenter.
     */
    public static void injectTermsPresenter(TermsActivity termsActivity, TermsPresenter termsPresenter) {
        termsActivity.termsActivityPresenter = termsPresenter;
    }
}
