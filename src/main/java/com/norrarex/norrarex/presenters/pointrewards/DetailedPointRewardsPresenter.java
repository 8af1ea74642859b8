package com.norrarex.norrarex.presenters.pointrewards;

import com.norrarex.lib.io.model.yoyo.PointReward;

public interface DetailedPointRewardsPresenter {

    /** Shows the reward; retailerId is "" when the screen was opened without one. */
    void start(PointReward reward, String retailerId);

    /** Buys the reward with the user's points. */
    void purchaseReward(long rewardId);

    void onStop();
}
