/*
 * Provides one shared stamp-card row that asks the view to show its error state and reports
 * CardResult.ERROR as its type.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.norrarex.retailer.ordering.StampCardRetailerView;

public final class StampCardErrorItem implements StampCardCampaignItem {

   public static final StampCardErrorItem INSTANCE = new StampCardErrorItem();
   private static final CardResult errorType;

   private StampCardErrorItem() {
   }

   @Override
   public void bind(StampCardRetailerView binder, boolean isFirst, boolean isLast) {
      binder.showError(this);
   }

   @Override
   public CardResult getType() {
      // Returns CardResult.ERROR, which the static block sets when the class loads.
      return errorType;
   }

   static {
      errorType = CardResult.ERROR;
   }
}
