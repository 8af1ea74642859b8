/*
 * View contract for PointRewardPresenter. It matches PointRewardDetailView except that it lacks
 * the image URL setter.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.PointReward;

public interface PointRewardView {
   void setName(String name);

   void setPointsPrice(int pointsPrice);

   void setRewardAmount(int totalPoints, int pointsPrice);

   void showReward(PointReward reward, int retailerId, int totalPoints);
}
