/*
 * Callbacks from reward rows to the screen: by list position, by reward, or with an error's text.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public interface RewardListener {

    void onRewardPositionClicked(int rewardPosition);

    void onRewardSwiped(int rewardPosition);

    void onErrorAction(String errorText);

    void onSeasonRewardClicked(SeasonReward seasonReward);
}
