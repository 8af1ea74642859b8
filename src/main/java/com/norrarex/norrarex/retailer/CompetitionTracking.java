package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

/**
 * One group of the retailer analytics calls RetailerEvents gathers (implemented by RetailerAnalyticsTracker).
 */
public interface CompetitionTracking {
    void onCampaignReferred(ReferredCampaign referralCampaign);
}
