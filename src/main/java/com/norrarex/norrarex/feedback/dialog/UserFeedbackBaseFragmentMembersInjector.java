/*
 * Assigns an analytics tracker and a FeedbackPromptView presenter to UserFeedbackDialogFragment;
 * the tracker goes into its field named tracker.
 */
package com.norrarex.norrarex.feedback.dialog;

import com.norrarex.norrarex.feedback.FeedbackPromptView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public abstract class UserFeedbackBaseFragmentMembersInjector implements MembersInjector<UserFeedbackDialogFragment> {

    public static void injectAnalytics(UserFeedbackDialogFragment instance, AnalyticsTracker analytics) {
        instance.tracker = analytics;
    }

    public static void injectPresenter(UserFeedbackDialogFragment instance, FeedbackPromptView presenter) {
        instance.presenter = presenter;
    }
}
