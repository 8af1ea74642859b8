/*
 * Describes a row in a referral list that draws itself on a ReferralRetailerView and reports its
 * ReferralViewType.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.norrarex.retailer.ordering.ReferralRetailerView;

public interface ReferralCampaignItem {
   void bind(ReferralRetailerView referralRetailerView, boolean isFirstItem, boolean isLastItem);

   ReferralViewType getType();
}
