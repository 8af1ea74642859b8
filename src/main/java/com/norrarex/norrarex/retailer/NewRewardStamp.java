package com.norrarex.norrarex.retailer;

/**
 * One group of the retailer analytics calls RetailerEvents gathers (implemented by RetailerAnalyticsTracker).
 */
public interface NewRewardStamp {
    void onPositionSelected(int position);

    void trackLoyaltyEvent(long id, String name, String displayOutlets, long outletId);
}
