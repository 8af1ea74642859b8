/*
 * Declares what the rewards screen renders, a reward list, a points count and a retailer privacy
 * term that may be null, plus loading and error display.
 */
package com.norrarex.norrarex.rewards;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.account.model.PointRewardItem;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface RewardsView extends LoadingView2, ErrorView, LoadingView {
    void showRewards(List<PointRewardItem> rewardList);

    void showPointsCount(int points);

    void showRetailerPrivacy(Term term);

    final class ErrorReporting {
        /**
         * Takes the view explicitly as $this, rejects a null error, then passes both to the shared
         * ErrorView default handling.
         */
        public static void reportError(RewardsView $this, Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            ErrorView.ErrorViewDefaults.handleError($this, error);
        }
    }
}
