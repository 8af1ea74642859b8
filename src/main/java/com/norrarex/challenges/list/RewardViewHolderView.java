/*
 * View side of RewardBinder, which picks between the progress state and the claim state.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public interface RewardViewHolderView {

    void setRewardName(String titleText);

    void showReward(SeasonReward reward);

    void hideProgress();

    void hideClaimed();

    void showClaimButton();

    void showProgress();

    void showProgressBar();

    /**
     * RewardBinder passes the reward's points first and the item's position second.
     */
    void setProgress(int currentPoints, int progressPoints);

    void showClaimedId(String claimedId);
}
