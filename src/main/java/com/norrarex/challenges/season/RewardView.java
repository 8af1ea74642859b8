/*
 * View contract for the reward screen: name, image, terms, locked or claimable state, points
 * needed, expiry days and the claimed voucher, plus the ErrorView and LoadingView2 members.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface RewardView extends ErrorView, LoadingView2 {

    void showInsufficientPoints();

    void showClaimable(SeasonReward reward);

    void showRewardLocked();

    void showExpiryDays(int days);

    void showRewardImage(String image);

    void showPointsNeeded(int points);

    void showRewardName(String name);

    void showRewardTerms(String terms);

    void showVoucher(Voucher voucher);

    final class ErrorHelper {
        /**
         * Static entry point that runs the default showError from ErrorView.DefaultImpls for a
         * RewardView.
         */
        public static void showError(RewardView rewardView, Throwable error) {
            ErrorView.DefaultImpls.showError(rewardView, error);
        }
    }
}
