/*
 * View contract for the season reward list: sorted rewards with a progress value, an all-claimed
 * state, an argument-free error, list display and a voucher.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface SeasonRewardsView extends LoadingView2 {

    void showRewards(List<SeasonReward> rewards, int progress);

    void showAllClaimed();

    void showError();

    void showRewardList();

    void showVoucher(Voucher voucher);
}
