/*
 * Builds the additional feedback fragment's presenter, a UserFeedbackPresenter, from the fragment
 * plus the injected service and tracker.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackAdditionalFragment;
import com.norrarex.norrarex.feedback.FeedbackDialogView;
import com.norrarex.norrarex.feedback.UserFeedbackPresenter;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeedbackPresenterModule {
    /**
     * ConnectivityMonitor and PreferenceStore are created here from the fragment's
     * requireContextOrApp() rather than injected. Each call therefore makes new instances tied to
     * whatever context the fragment returns at that moment. The tracker is passed before the
     * service.
     */
    @Provides
    public final FeedbackDialogView provideFeedbackPresenter(final UserFeedbackAdditionalFragment userFeedbackAdditionalFragment, final FeedbackService feedbackService, final AnalyticsTracker analyticsTracker) {
        return new UserFeedbackPresenter(userFeedbackAdditionalFragment.getLifecycleEvents(), userFeedbackAdditionalFragment, analyticsTracker, feedbackService, new ConnectivityMonitor(userFeedbackAdditionalFragment.requireContextOrApp()), new PreferenceStore(userFeedbackAdditionalFragment.requireContextOrApp()));
    }
}
