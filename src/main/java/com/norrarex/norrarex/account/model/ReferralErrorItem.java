/*
 * Provides one shared referral row that asks the view to show its error state and reports the
 * ERROR view type.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.norrarex.retailer.ordering.ReferralRetailerView;

public final class ReferralErrorItem implements ReferralCampaignItem {

   public static final ReferralErrorItem INSTANCE = new ReferralErrorItem();
   private static final ReferralViewType errorType;

   private ReferralErrorItem() {
   }

   @Override
   public void bind(ReferralRetailerView binder, boolean isFirst, boolean isLast) {
      binder.showError(this);
   }

   @Override
   public ReferralViewType getType() {
      // Returns the value set in the static block when the class loads.
      return errorType;
   }

   static {
      errorType = ReferralViewType.ERROR;
   }
}
