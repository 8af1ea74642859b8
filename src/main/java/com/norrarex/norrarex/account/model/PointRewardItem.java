/*
 * Holds one point reward together with its retailer id and the customer's total points, for a row
 * in a point-campaign list. bind hands the item to the view's showPointReward. equals and hashCode
 * compare all three fields, so two items built from equal data count as the same.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.norrarex.retailer.ordering.RewardView;

import kotlin.jvm.internal.Intrinsics;

public final class PointRewardItem implements PointCampaignItem {
   private final int retailerId;
   private final PointReward reward;
   private final int totalPoints;

   public PointRewardItem(PointReward reward, int retailerId, int totalPoints) {
      this.reward = reward;
      this.retailerId = retailerId;
      this.totalPoints = totalPoints;
   }

   @Override
   public void bind(RewardView binder, boolean isFirst, boolean isLast) {
      binder.showPointReward(this);
   }

   public final int getRetailerId() {
      return this.retailerId;
   }

   public final PointReward getReward() {
      return this.reward;
   }

   public final int getTotalPoints() {
      return this.totalPoints;
   }

   @Override
   public PointCampaignType getType() {
      return PointCampaignType.POINT;
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof PointRewardItem) {
            PointRewardItem other = (PointRewardItem) obj;
            // Intrinsics.areEqual handles a null reward on either side, and the two ints are
            // compared directly.
            if (Intrinsics.areEqual(this.reward, other.reward) && this.retailerId == other.retailerId && this.totalPoints == other.totalPoints) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      PointReward pointReward = this.reward;
      // A null reward counts as 0. For example, with reward null, retailerId 2 and totalPoints 5,
      // the hash is (0*31+2)*31+5 = 67.
      return ((((pointReward != null ? pointReward.hashCode() : 0) * 31) + this.retailerId) * 31) + this.totalPoints;
   }

   @Override
   public String toString() {
      // The text label reads PointRewardDataHolder, not the class name.
      return "PointRewardDataHolder(reward=" + this.reward + ", retailerId=" + this.retailerId + ", totalPoints=" + this.totalPoints + ")";
   }
}
