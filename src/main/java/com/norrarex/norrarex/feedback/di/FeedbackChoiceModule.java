/*
 * Builds the choice screen's presenter: one provider method turns the fragment and four injected
 * services into a UserFeedbackPresenter2.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackBannerFragment;
import com.norrarex.norrarex.feedback.FeedbackPresenter;
import com.norrarex.norrarex.feedback.UserFeedbackPresenter2;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeedbackChoiceModule {
    /**
     * The fragment is passed twice, once as the source of getLifecycleEvents() and once itself.
     * The tracker goes in before the service, unlike the parameter order here. Each call creates a
     * new presenter.
     */
    @Provides
    public final FeedbackPresenter provideChoicePresenter(final UserFeedbackBannerFragment userFeedbackBannerFragment, final FeedbackService feedbackService, final AnalyticsTracker analyticsTracker, final NetworkGate networkGate, final PreferenceStore preferenceStore) {
        return new UserFeedbackPresenter2(userFeedbackBannerFragment.getLifecycleEvents(), userFeedbackBannerFragment, analyticsTracker, feedbackService, networkGate, preferenceStore);
    }
}
