package com.norrarex.norrarex.retailer;

/**
 * One group of the retailer analytics calls RetailerEvents gathers (implemented by RetailerAnalyticsTracker).
 */
public interface SwitchTracking {
    void trackRetailerEvent(String actionBarName, String retailerName, long retailerId);
}
