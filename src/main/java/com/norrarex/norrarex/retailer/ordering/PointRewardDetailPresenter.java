/*
 * Presents a point reward on the detail screen. showPointReward copies the reward's secondary
 * asset URL, name and points price into the view. It then passes the reward with the retailer id
 * and total points, and last the total and price for the amount display. Empty rewards go to
 * RewardView's default handling.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.EmptyItem;
import com.norrarex.norrarex.account.model.PointRewardItem;

public final class PointRewardDetailPresenter implements RewardView {
   private final PointRewardDetailView view;

   public PointRewardDetailPresenter(PointRewardDetailView view) {
      this.view = view;
   }

   @Override
   public void showEmptyReward(EmptyItem emptyRewardDataHolder) {
      RewardView.RewardViewDefaults.showEmptyRewardDefault(this, emptyRewardDataHolder);
   }

   @Override
   public void showPointReward(PointRewardItem pointRewardDataHolder) {
      this.view.setImageUrl(pointRewardDataHolder.getReward().getSecondaryAssetUrl());
      this.view.setName(pointRewardDataHolder.getReward().getName());
      this.view.setPointsPrice(pointRewardDataHolder.getReward().getPointsPrice());
      this.view.showReward(pointRewardDataHolder.getReward(), pointRewardDataHolder.getRetailerId(), pointRewardDataHolder.getTotalPoints());
      this.view.setRewardAmount(pointRewardDataHolder.getTotalPoints(), pointRewardDataHolder.getReward().getPointsPrice());
   }
}
