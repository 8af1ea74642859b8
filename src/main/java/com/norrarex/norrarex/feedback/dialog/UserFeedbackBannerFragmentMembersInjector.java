/*
 * Static helpers, one for each injected field of UserFeedbackBannerFragment, each assigning the
 * given dependency straight to that public field with no null check.
 */
package com.norrarex.norrarex.feedback.dialog;

import com.norrarex.norrarex.feedback.FeedbackPresenter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class UserFeedbackBannerFragmentMembersInjector implements MembersInjector<UserFeedbackBannerFragment>  {
    public static void injectAnalytics(UserFeedbackBannerFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnalyticsStrings(UserFeedbackBannerFragment instance, AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    /**
     * Fills the appConfigService field that showFeedbackDetails reads to decide whether the prompt
     * title names the retailer.
     */
    public static void injectAppConfig(UserFeedbackBannerFragment instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }

    public static void injectPresenter(UserFeedbackBannerFragment instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
