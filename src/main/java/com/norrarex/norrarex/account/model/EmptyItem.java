/*
 * Provides one shared placeholder reward row that asks the view to draw an empty reward and
 * reports itself as the EMPTY type, so a list can still show a row when it has no rewards.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.norrarex.retailer.ordering.RewardView;

public final class EmptyItem implements PointCampaignItem {

   public static final EmptyItem INSTANCE = new EmptyItem();

   private EmptyItem() {
   }

   @Override
   public void bind(RewardView binder, boolean isFirst, boolean isLast) {
      binder.showEmptyReward(this);
   }

   @Override
   public PointCampaignType getType() {
      return PointCampaignType.EMPTY;
   }
}
