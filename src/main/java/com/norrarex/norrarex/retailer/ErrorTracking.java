package com.norrarex.norrarex.retailer;

/**
 * One group of the retailer analytics calls RetailerEvents gathers (implemented by RetailerAnalyticsTracker).
 */
public interface ErrorTracking {
    void onResendVerificationClicked();

    void onReverifyDismissed();

    void onVerifyClicked();

    void onReverifyClicked();

    void onVerificationBannerDismissed();
}
