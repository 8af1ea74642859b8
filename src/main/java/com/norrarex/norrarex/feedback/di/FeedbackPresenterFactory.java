/*
 * Supplies the presenter for the additional feedback fragment, typed as FeedbackDialogView. get()
 * resolves the fragment, service and tracker from its providers and passes them, with the module,
 * to the static provideFeedbackPresenter. That method delegates to FeedbackPresenterModule and
 * rejects a null result. Connectivity and preference objects are not injected here; the module
 * makes them itself.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackAdditionalFragment;
import com.norrarex.norrarex.feedback.FeedbackDialogView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Providers are stored unresolved, so the fragment and services are read each time get() runs
 * rather than once at construction.
 */
public final class FeedbackPresenterFactory implements Factory<FeedbackDialogView>
{
    private final FeedbackPresenterModule module;
    private final Provider<UserFeedbackAdditionalFragment> fragmentProvider;
    private final Provider<FeedbackService> feedbackServiceProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public FeedbackPresenterFactory(final FeedbackPresenterModule module, final Provider<UserFeedbackAdditionalFragment> fragmentProvider, final Provider<FeedbackService> feedbackServiceProvider, final Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.feedbackServiceProvider = feedbackServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public FeedbackDialogView get() {
        return provideFeedbackPresenter(module, fragmentProvider.get(), feedbackServiceProvider.get(), analyticsTrackerProvider.get());
    }

    /**
     * Usable without a factory instance; throws NullPointerException when the module returns null,
     * so the result is never null.
     */
    public static FeedbackDialogView provideFeedbackPresenter(final FeedbackPresenterModule feedbackPresenterModule, final UserFeedbackAdditionalFragment userFeedbackAdditionalFragment, final FeedbackService feedbackService, final AnalyticsTracker analyticsTracker) {
        final FeedbackDialogView presenter = feedbackPresenterModule.provideFeedbackPresenter(userFeedbackAdditionalFragment, feedbackService, analyticsTracker);
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
