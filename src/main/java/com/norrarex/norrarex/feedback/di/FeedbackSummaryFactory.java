/*
 * Supplies the presenter for UserFeedbackDialogFragment, typed as FeedbackPromptView. get() reads
 * the fragment, service and tracker from its providers and passes them, with the module, to the
 * static provideSummaryPresenter. That method delegates to
 * FeedbackSummaryModule.provideSummaryPresenter and turns a null result into a
 * NullPointerException.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackDialogFragment;
import com.norrarex.norrarex.feedback.FeedbackPromptView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedbackSummaryFactory implements Factory<FeedbackPromptView>
{
    private final FeedbackSummaryModule module;
    private final Provider<UserFeedbackDialogFragment> fragmentProvider;
    private final Provider<FeedbackService> feedbackServiceProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public FeedbackSummaryFactory(final FeedbackSummaryModule module, final Provider<UserFeedbackDialogFragment> fragmentProvider, final Provider<FeedbackService> feedbackServiceProvider, final Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.feedbackServiceProvider = feedbackServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public FeedbackPromptView get() {
        // Every call resolves the three providers anew and yields a new presenter, as the module
        // constructs one per call.
        return provideSummaryPresenter(module, fragmentProvider.get(), feedbackServiceProvider.get(), analyticsTrackerProvider.get());
    }

    /**
     * Needs no factory instance; returns the module's presenter only after checking that it is not
     * null.
     */
    public static FeedbackPromptView provideSummaryPresenter(final FeedbackSummaryModule feedbackSummaryModule, final UserFeedbackDialogFragment userFeedbackDialogFragment, final FeedbackService feedbackService, final AnalyticsTracker analyticsTracker) {
        final FeedbackPromptView presenter = feedbackSummaryModule.provideSummaryPresenter(userFeedbackDialogFragment, feedbackService, analyticsTracker);
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
