/*
 * Adapts a single function into a RewardView. Empty-reward data goes to the supplied callback, and
 * point-reward data goes to the RewardView defaults helper.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.account.model.EmptyItem;
import com.norrarex.norrarex.account.model.PointRewardItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyRewardCallback implements RewardView {
    private final Function1<EmptyItem, Unit> callback;

    /**
     * The cast only drops the wildcard. A function accepting any supertype of EmptyItem also
     * accepts an EmptyItem, so every call to invoke gets a valid argument.
     */
    public EmptyRewardCallback(Function1<? super EmptyItem, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "func");
        this.callback = (Function1<EmptyItem, Unit>) callback;
    }

    @Override
    public void showPointReward(PointRewardItem data) {
        Intrinsics.checkNotNullParameter(data, "pointRewardDataHolder");
        RewardView.RewardViewDefaults.showPointRewardDefault(this, data);
    }

    @Override
    public void showEmptyReward(EmptyItem data) {
        Intrinsics.checkNotNullParameter(data, "emptyRewardDataHolder");
        this.callback.invoke(data);
    }
}
