/*
 * Wraps one ReferredCampaign as a referral list row. It always reports ReferralViewType.REFERRAL
 * as its view type, and binds by handing itself to the view's showReferralCampaign. Equality and
 * hash code depend only on the wrapped campaign.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.retailer.ordering.ReferralRetailerView;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerReferralCampaignItem implements ReferralCampaignItem {
    
    private final ReferredCampaign referralCampaign;
    private final ReferralViewType type;
    
    public final ReferredCampaign getReferralCampaign() {
        return this.referralCampaign;
    }
    
    @Override
    public ReferralViewType getType() {
        return type;
    }
    
    @Override
    public void bind(ReferralRetailerView referralRetailerView, boolean isFirstItem, boolean isLastItem) {
        // The view gets this item, not the campaign, and reads the campaign back through
        // getReferralCampaign.
        referralRetailerView.showReferralCampaign(this, isFirstItem, isLastItem);
    }
    
    @Override
    public boolean equals(Object other) {
        // type is fixed to REFERRAL for every instance, so only the campaign is compared.
        // Intrinsics.areEqual also treats two null campaigns as equal.
        return this == other || other instanceof RetailerReferralCampaignItem &&
            Intrinsics.areEqual(this.referralCampaign, ((RetailerReferralCampaignItem) other).referralCampaign);
    }
    
    public RetailerReferralCampaignItem(ReferredCampaign referralCampaign) {
        
        this.referralCampaign = referralCampaign;
        this.type = ReferralViewType.REFERRAL;
    }
    
    @Override
    public int hashCode() {
        ReferredCampaign referredCampaign = this.referralCampaign;
        // A null campaign hashes to 0, which keeps this consistent with equals for null campaigns.
        return (referredCampaign != null) ? referredCampaign.hashCode() : 0;
    }
    
    @Override
    public String toString() {
        return "RetailerReferralCampaignAlligatorDataHolder(referralCampaign=" + this.referralCampaign + ")";
    }
}
