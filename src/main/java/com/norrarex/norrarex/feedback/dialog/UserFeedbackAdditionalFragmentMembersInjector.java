/*
 * Static helpers that write an analytics tracker and a feedback presenter straight into the
 * matching public fields of UserFeedbackAdditionalFragment, with no null check.
 */
package com.norrarex.norrarex.feedback.dialog;

import com.norrarex.norrarex.feedback.FeedbackDialogView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public abstract class UserFeedbackAdditionalFragmentMembersInjector implements MembersInjector<UserFeedbackAdditionalFragment> {
    public static void injectAnalytics(UserFeedbackAdditionalFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectPresenter(UserFeedbackAdditionalFragment instance, FeedbackDialogView presenter) {
        instance.presenter = presenter;
    }
}
