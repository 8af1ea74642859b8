/*
 * Clearable binder contract for a reward cell that shows either an empty item or a point reward
 * item. The nested defaults have empty bodies, so delegating to them does nothing.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.EmptyItem;
import com.norrarex.norrarex.account.model.PointRewardItem;
import com.norrarex.norrarex.viewholders.Clearable;

public interface RewardView extends Clearable {

    public static final class RewardViewDefaults {

        public static void showEmptyRewardDefault(RewardView $this, EmptyItem emptyItem) {
        }

        public static void showPointRewardDefault(RewardView $this, PointRewardItem pointRewardItem) {
        }
    }

    void showEmptyReward(EmptyItem emptyItem);

    void showPointReward(PointRewardItem pointRewardItem);
}
