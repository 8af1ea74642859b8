package com.norrarex.norrarex.retailer;

/**
 * One group of the retailer analytics calls RetailerEvents gathers (implemented by RetailerAnalyticsTracker).
 */
public interface MenuTracking {
    void trackScreenWithOutlets(long id, String screenName, String name, String displayOutlets, long outletId);

    void onVoucherChanged(long id, String screenName, String name, String outlets, long outletId);
}
