/*
 * Screen contract that PointRewardDetailPresenter fills with a point reward's image, name, price
 * and amount, and with the reward itself.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.PointReward;

public interface PointRewardDetailView {
   void setImageUrl(String imageUrl);

   void setName(String name);

   void setPointsPrice(int pointsPrice);

   void setRewardAmount(int totalPoints, int pointsPrice);

   void showReward(PointReward reward, int retailerId, int totalPoints);
}
