/*
 * Callback that receives the ReferredCampaign when a campaign is referred.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

public interface ReferredCampaignListener {
    void onCampaignReferred(ReferredCampaign referredCampaign);
}
