/*
 * Value holder for the funding flag, the phone verification flag and the retailer, all in final
 * fields, with value equality over all three. Its type is fixed to
 * OrderType2.QIK_SERVE_ORDER_AHEAD. accept hands the holder to a RetailerOrderingBinder, visitor
 * style, so the binder decides what to do with it.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.account.model.OrderType2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class QikServeDataHolder implements OrderingHolder {
    private final boolean hasFunding;
    private final boolean isPhoneVerified;
    @NotNull
    private final RetailerSpace retailer;

    public QikServeDataHolder(boolean hasFunding, boolean isPhoneVerified, @NotNull RetailerSpace retailer) {
        this.hasFunding = hasFunding;
        this.isPhoneVerified = isPhoneVerified;
        this.retailer = retailer;
    }

    public final boolean getHasFunding() {
        return this.hasFunding;
    }

    public final boolean isPhoneVerified() {
        return this.isPhoneVerified;
    }

    @NotNull
    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    @NotNull
    @Override
    public OrderType2 getType() {
        return OrderType2.QIK_SERVE_ORDER_AHEAD;
    }

    @Override
    public void accept(@NotNull RetailerOrderingBinder retailerOrderingDataBinder) {
        // Passes itself, so the binder receives this concrete holder type.
        retailerOrderingDataBinder.onOrderSelection(this);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise the object must be a
        // QikServeDataHolder with equal flags and an equal retailer, and Intrinsics.areEqual
        // treats two null retailers as equal.
        if (this != obj) {
            if (obj instanceof QikServeDataHolder) {
                QikServeDataHolder qikServeDataHolder = (QikServeDataHolder)obj;
                if (this.hasFunding == qikServeDataHolder.hasFunding
                        && this.isPhoneVerified == qikServeDataHolder.isPhoneVerified
                        && Intrinsics.areEqual(this.retailer, qikServeDataHolder.retailer)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31. For example, hasFunding true and isPhoneVerified
        // false give 1*31 = 31, then (31+0)*31 = 961, and the retailer's hash is added to that (0
        // if the retailer is null).
        int result = (this.hasFunding ? 1 : 0) * 31;
        result = (result + (this.isPhoneVerified ? 1 : 0)) * 31;
        RetailerSpace retailer = this.retailer;
        return result + (retailer != null ? retailer.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("QikServeDataHolder(hasFunding=");
        builder.append(this.hasFunding);
        builder.append(", isPhoneVerified=");
        builder.append(this.isPhoneVerified);
        builder.append(", retailer=");
        builder.append(this.retailer);
        builder.append(")");
        return builder.toString();
    }
}
