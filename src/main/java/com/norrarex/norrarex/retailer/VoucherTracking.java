package com.norrarex.norrarex.retailer;

/**
 * One group of the retailer analytics calls RetailerEvents gathers (implemented by RetailerAnalyticsTracker).
 */
public interface VoucherTracking {
    void onSelected(int index);

    void onCountChanged(int position);

    void onClick();
}
