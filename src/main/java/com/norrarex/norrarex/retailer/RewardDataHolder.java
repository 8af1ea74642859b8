/*
 * Dashboard item that holds a retailer's points list. Binding passes the item to the binder's
 * showReward. Equality and hashing use the points list and the retailer, while the Reward type is
 * fixed by the constructor and never makes two holders differ.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardDataHolder extends DashboardItem {
    private final ItemType type;
    private final List<Points> points;
    private final RetailerSpace retailer;

    @Override
    public ItemType getType() {
        return this.type;
    }

    /**
     * The binder is cast to DashboardCellListener, so a holder whose binder is another type throws
     * ClassCastException here.
     */
    @Override
    public void bind(ListenerViewHolder<? extends DashboardCellListener, ? extends EventsInterface> viewHolder) {
        ((DashboardCellListener) viewHolder.getBinder()).showReward(this);
    }

    public final List<Points> getPoints() {
        return this.points;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public RewardDataHolder(List<Points> points, RetailerSpace retailer) {
        // Passes null to the DashboardItem constructor; getType reads the field set below instead.
        super(null);
        this.points = points;
        this.retailer = retailer;
        this.type = ItemType.Reward;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference is equal. Otherwise the labelled block yields false, unless other is
        // a RewardDataHolder with null-safe equal points and retailer, in which case the break
        // jumps to the true result.
        if (this != other) {
            matching: {
                if (other instanceof RewardDataHolder) {
                    RewardDataHolder holder = (RewardDataHolder)other;
                    if (Intrinsics.areEqual(this.points, holder.points) && Intrinsics.areEqual(this.retailer, holder.retailer)) {
                        break matching;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        List<Points> points = this.points;
        int retailerHash = 0;
        int pointsHash;
        if (points != null) {
            pointsHash = points.hashCode();
        } else {
            pointsHash = 0;
        }

        // The hash is pointsHash * 31 + retailerHash, with a null field counting as 0; a points
        // hash of 3 and a retailer hash of 4 give 3 * 31 + 4 = 97.
        int result = pointsHash * 31;
        RetailerSpace retailer = this.retailer;
        if (retailer != null) {
            retailerHash = retailer.hashCode();
        }

        return result + retailerHash;
    }

    @Override
    public String toString() {
        return "RewardDataHolder(points=" + this.points + ", retailer=" + this.retailer + ")";
    }
}
