/*
 * Presenter contract for one season reward: claim it by reward, season and challenge ids, or
 * render it against a season's point total.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface RewardPresenter extends BasePresenter2<RewardView> {

    void claimReward(String rewardId, String seasonId, int challengeId);

    void showReward(SeasonReward reward, Season season);
}
