package com.norrarex.norrarex.settings.presenter;

/**
 * Analytics of the settings list (LinkCardAnalyticsImpl): screen view, tutorial, add loyalty card,
 * rate us and logout.
 */
public interface LinkCardAnalytics {

    /** The tutorial row was tapped. */
    void trackScreenOpen();

    /** The add-loyalty-card row was tapped. */
    void trackCardSelected();

    /** The settings screen was shown. */
    void trackGiftCardTapped();

    /** Logging out: analytics are turned off. */
    void disableAnalytics();

    /** The rate-us row was tapped. */
    void trackLinkCardStarted();
}
