/*
 * Presenter contract for a season's reward list: render a loaded season, claim a reward, and watch
 * a voucher by id.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface SeasonRewardsPresenter extends BasePresenter2<SeasonRewardsView> {

    void onSeasonLoaded(Season season);

    void claimReward(String rewardId, String seasonId, int challengeId);

    void loadVoucher(int voucherId);
}
