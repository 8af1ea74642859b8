/*
 * Presents a point reward through a view that has no image setter. It sets the name, passes the
 * reward with the retailer id and total points, then the amount, and finally the price. Empty
 * rewards use RewardView's default.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.EmptyItem;
import com.norrarex.norrarex.account.model.PointRewardItem;

public final class PointRewardPresenter implements RewardView {
   private final PointRewardView view;

   public PointRewardPresenter(PointRewardView view) {
      this.view = view;
   }

   @Override
   public void showEmptyReward(EmptyItem emptyRewardDataHolder) {
      RewardView.RewardViewDefaults.showEmptyRewardDefault(this, emptyRewardDataHolder);
   }

   @Override
   public void showPointReward(PointRewardItem pointRewardDataHolder) {
      this.view.setName(pointRewardDataHolder.getReward().getName());
      this.view.showReward(pointRewardDataHolder.getReward(), pointRewardDataHolder.getRetailerId(), pointRewardDataHolder.getTotalPoints());
      this.view.setRewardAmount(pointRewardDataHolder.getTotalPoints(), pointRewardDataHolder.getReward().getPointsPrice());
      // The price is set last here, whereas the detail presenter sets it before the reward and the
      // amount.
      this.view.setPointsPrice(pointRewardDataHolder.getReward().getPointsPrice());
   }
}
