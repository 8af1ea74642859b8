/*
 * Declares the rewards screen presenter: screen tracking, a marketing opt-in check, and passing on
 * rewards, a points count and a position.
 */
package com.norrarex.norrarex.rewards;

import com.norrarex.norrarex.account.model.PointRewardItem;
import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.List;

public interface RewardsPresenter extends BasePresenter2<RewardsView> {
    void trackScreen();
    void checkMarketingOptIn();

    void showRewards(List<PointRewardItem> rewardList);

    void showPoints(int Points);

    void setPosition(int position);
}
