/*
 * Contract for one point-campaign row, which gives its view type and binds itself into a
 * RewardView.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.norrarex.retailer.ordering.RewardView;

public interface PointCampaignItem {
    
    PointCampaignType getType();
    
    void bind(RewardView alligatorRewardView, boolean isFirstItem, boolean isLastItem);
}
