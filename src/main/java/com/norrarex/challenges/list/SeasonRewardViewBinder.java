/*
 * Binds a claimed season reward to a RewardClaimedView: title, cleared background and a subtitle
 * from the claim data, then either a tick icon or a clickable reward. Only an unredeemed claim
 * whose id matches a voucher in the app data cache's current voucher list becomes clickable.
 * Progress binding does nothing beyond the shared default.
 */
package com.norrarex.challenges.list;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.ClaimedReward;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Date;
import java.util.List;

public final class SeasonRewardViewBinder implements SeasonRewardBinder {

    private final RewardClaimedView viewHolder;

    public SeasonRewardViewBinder(RewardClaimedView viewHolderView) {
        this.viewHolder = viewHolderView;
    }

    private final boolean hasVoucher(final Integer id) {
        // Reads the cached voucher list's current value; a null list or a null id both count as
        // having no voucher.
        List<Voucher> vouchers = (List<Voucher>) AppDataCache.INSTANCE.getVouchers().getValue();
        Voucher voucher = null;
        if (vouchers != null) {
            for (Voucher candidate : vouchers) {
                if (id != null && candidate.getId() == id.intValue()) {
                    voucher = candidate;
                    break;
                }
            }
        }

        return voucher != null;
    }

    @Override
    public void bindReward(SeasonReward seasonReward, int completedTransactions) {
        SeasonRewardBinder.DefaultImpls.bindReward(this, seasonReward, completedTransactions);
        this.viewHolder.setTitle(seasonReward.getName());
        this.viewHolder.clearBackgroundImage();
        ClaimedReward data = seasonReward.getData();
        // Subtitle priority: an expiry date wins over a redeemed date, and with neither set the
        // reward shows as claimed into the wallet; without claim data the subtitle is left alone.
        if (data != null) {
            if (data.getExpiresAt() != null) {
                RewardClaimedView rewardClaimedView = this.viewHolder;
                Date expiresAt = data.getExpiresAt();
                rewardClaimedView.showExpiry(expiresAt);
            } else if (data.getRedeemedAt() != null) {
                this.viewHolder.showUsedSubtitle();
            } else {
                this.viewHolder.showClaimedInWallet();
            }
        }
        ClaimedReward data2 = seasonReward.getData();
        // Missing claim data or an already redeemed claim ends with the tick icon.
        if (!(data2 != null && data2.getRedeemedAt() == null)) {
            viewHolder.showTickIcon();
            return;
        }
        ClaimedReward data3 = seasonReward.getData();
        // An unredeemed claim becomes clickable by its id only when the cache holds a voucher with
        // that id; otherwise it also gets the tick icon.
        if (hasVoucher(data3 != null ? Integer.valueOf(data3.getId()) : null)) {
            ClaimedReward data4 = seasonReward.getData();
            if (data4 != null) {
                viewHolder.setRewardClickable(Integer.valueOf(data4.getId()).intValue());
                return;
            }
            return;
        }
        viewHolder.showTickIcon();
    }

    @Override
    public void bindProgress(int startPoints, int currentPoints, int endPoints) {
        SeasonRewardBinder.DefaultImpls.bindProgress(this, startPoints, currentPoints, endPoints);
    }
}
