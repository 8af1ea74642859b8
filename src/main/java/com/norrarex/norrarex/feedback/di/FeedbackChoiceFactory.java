/*
 * Supplies the presenter for the feedback choice screen on request. get() pulls one fresh value
 * from each of its five providers and hands them, with the module, to the static
 * provideChoicePresenter. That method calls FeedbackChoiceModule.provideChoicePresenter and
 * refuses a null result. Because the static method needs no factory instance, a caller that
 * already holds the values can use it directly.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackBannerFragment;
import com.norrarex.norrarex.feedback.FeedbackPresenter;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Holds providers rather than values, so each dependency is resolved when get() runs, not when the
 * factory is built.
 */
public final class FeedbackChoiceFactory implements Factory<FeedbackPresenter>
{
    private final FeedbackChoiceModule module;
    private final Provider<UserFeedbackBannerFragment> fragmentProvider;
    private final Provider<FeedbackService> feedbackServiceProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<NetworkGate> networkGateProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public FeedbackChoiceFactory(final FeedbackChoiceModule module, final Provider<UserFeedbackBannerFragment> fragmentProvider, final Provider<FeedbackService> feedbackServiceProvider, final Provider<AnalyticsTracker> analyticsTrackerProvider, final Provider<NetworkGate> networkGateProvider, final Provider<PreferenceStore> preferenceStoreProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.feedbackServiceProvider = feedbackServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.networkGateProvider = networkGateProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * Each call builds a new presenter, since the module constructs one on every invocation.
     */
    @Override
    public FeedbackPresenter get() {
        return provideChoicePresenter(module, fragmentProvider.get(), feedbackServiceProvider.get(), analyticsTrackerProvider.get(), networkGateProvider.get(), preferenceStoreProvider.get());
    }

    public static FeedbackPresenter provideChoicePresenter(final FeedbackChoiceModule feedbackChoiceModule, final UserFeedbackBannerFragment userFeedbackBannerFragment, final FeedbackService feedbackService, final AnalyticsTracker analyticsTracker, final NetworkGate networkGate, final PreferenceStore preferenceStore) {
        final FeedbackPresenter presenter = feedbackChoiceModule.provideChoicePresenter(userFeedbackBannerFragment, feedbackService, analyticsTracker, networkGate, preferenceStore);
        // Throws NullPointerException if the module returns null, so get() never returns null.
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
