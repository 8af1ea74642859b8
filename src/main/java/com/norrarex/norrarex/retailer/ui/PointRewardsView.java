/*
 * Callbacks for a season-rewards screen: load start and failure, and display of points, reward
 * items, rewards and a position.
 */
package com.norrarex.norrarex.retailer.ui;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.norrarex.account.model.PointRewardItem;

import java.util.List;

public interface PointRewardsView {
   void onLoadFailed();

   void onLoadStarted();

   void showSeasonRewards(int points, List<PointRewardItem> items, List<PointReward> rewards, int position);
}
