/*
 * Builds the dialog fragment's presenter, a UserFeedbackScreenPresenter.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackDialogFragment;
import com.norrarex.norrarex.feedback.FeedbackPromptView;
import com.norrarex.norrarex.feedback.UserFeedbackScreenPresenter;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeedbackSummaryModule {
    /**
     * Same shape as the other feedback modules, but the context for the new ConnectivityMonitor
     * and PreferenceStore comes from getSafeContext(). Both are built fresh on each call, and the
     * tracker is passed before the service.
     */
    @Provides
    public final FeedbackPromptView provideSummaryPresenter(final UserFeedbackDialogFragment userFeedbackDialogFragment, final FeedbackService feedbackService, final AnalyticsTracker analyticsTracker) {
        return new UserFeedbackScreenPresenter(userFeedbackDialogFragment.getLifecycleEvents(), userFeedbackDialogFragment, analyticsTracker, feedbackService, new ConnectivityMonitor(userFeedbackDialogFragment.getSafeContext()), new PreferenceStore(userFeedbackDialogFragment.getSafeContext()));
    }
}
