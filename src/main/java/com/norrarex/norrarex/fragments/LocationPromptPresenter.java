package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.callbacks.ResultView;

import javax.inject.Inject;

/**
 * The location prompt's presenter. The dialog calls onResult once it has asked Android for the
 * location permission, so the system's prompt is on screen: that is logged as the location
 * preference prompt shown, as the store finder logs it.
 */
public final class LocationPromptPresenter implements ResultView {
    private final AnalyticsTracker analyticsService;

    @Inject
    public LocationPromptPresenter(AnalyticsTracker analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Override
    public void onResult() {
        analyticsService.logNoArg();
    }
}
