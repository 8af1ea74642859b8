package com.norrarex.norrarex.retailer;

/**
 * One group of the retailer analytics calls RetailerEvents gathers (implemented by RetailerAnalyticsTracker).
 */
public interface StampCardTracking {
    void onStampSelected(int position);

    void onVoucherSelected(long id, String name, String displayOutlets, long outletId);
}
