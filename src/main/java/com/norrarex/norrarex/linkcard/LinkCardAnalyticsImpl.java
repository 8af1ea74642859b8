/*
 * Maps each LinkCardAnalytics call to a single AnalyticsTracker call whose argument comes from
 * AnalyticsStrings. Three methods log a message event, trackGiftCardTapped logs a screen, and
 * disableAnalytics sends a flag.
 */
package com.norrarex.norrarex.linkcard;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.settings.presenter.LinkCardAnalytics;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import javax.inject.Inject;

public final class LinkCardAnalyticsImpl implements LinkCardAnalytics {
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings values;

    @Inject
    public LinkCardAnalyticsImpl(AnalyticsTracker analytics, AnalyticsStrings values) {
        this.analytics = analytics;
        this.values = values;
    }

    @Override
    public void trackScreenOpen() {
        this.analytics.logMessageEvent(this.values.getAnalyticsSettingsAppTutorialButton());
    }

    @Override
    public void trackCardSelected() {
        this.analytics.logMessageEvent(this.values.getAnalyticsSettingsAddLoyalityCardButton());
    }

    @Override
    public void trackGiftCardTapped() {
        // Unlike the other track methods, this records a screen through logScreen rather than a
        // message event.
        this.analytics.logScreen(this.values.getAnalyticsSettingsScreenName());
    }

    @Override
    public void disableAnalytics() {
        // Reports the enabled flag as false; nothing in this class passes true.
        this.analytics.logFlagD(false);
    }

    @Override
    public void trackLinkCardStarted() {
        this.analytics.logMessageEvent(this.values.getAnalyticsSettingsRateUs());
    }
}
