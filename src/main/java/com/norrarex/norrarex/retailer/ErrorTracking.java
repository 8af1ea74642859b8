package com.norrarex.norrarex.retailer;

/**
 * One group of the retailer analytics calls RetailerEvents gathers (implemented by RetailerAnalyticsTracker).
 */
public interface ErrorTracking {
    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void showContent();
}
