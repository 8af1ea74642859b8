/*
 * Carries a retailer with funding and phone-verification flags as a PRE_O_DAY ordering option. It
 * dispatches itself to a binder's onOrderAhead. equals and hashCode cover both flags and the
 * retailer.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.account.model.OrderType2;

public final class PreODayHolder implements OrderingHolder {
    private final boolean hasFunding;

    private final boolean isPhoneVerified;
    private final RetailerSpace retailer;
    /**
     * Fixed for the class, so it is excluded from equality and hashing.
     */
    private final OrderType2 type = OrderType2.PRE_O_DAY;

    public PreODayHolder(boolean hasFunding, boolean isPhoneVerified, RetailerSpace retailer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailer, "retailer");
        this.hasFunding = hasFunding;
        this.isPhoneVerified = isPhoneVerified;
        this.retailer = retailer;
    }

    @Override
    public void accept(RetailerOrderingBinder retailerOrderingDataBinder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailerOrderingDataBinder, "retailerOrderingDataBinder");
        // The binder receives this holder under its exact type, so it can read the two flags and
        // the retailer.
        retailerOrderingDataBinder.onOrderAhead(this);
    }

    public final boolean getHasFunding() {
        return hasFunding;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    public final boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    @Override
    public OrderType2 getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when it is the same object, or another PreODayHolder with the same funding flag,
        // the same verification flag and an equal retailer. Any other type is unequal.
        if(this != other) {
            if(other instanceof PreODayHolder) {
                PreODayHolder holder = (PreODayHolder) other;
                boolean sameFunding = true;
                if(hasFunding != holder.hasFunding) {
                    sameFunding = false;
                }

                if(sameFunding && isPhoneVerified == holder.isPhoneVerified && kotlin.jvm.internal.Intrinsics.areEqual(retailer, holder.retailer)) {
                    return true;
                }
            } else {
                return false;
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, and the result is ((funding * 31) + verified) * 31 +
        // retailerHash. For funding true, verified false and a retailer hash of 10: 31, then 31 *
        // 31 = 961, plus 10 gives 971.
        int result = this.hasFunding ? 1 : 0;

        result *= 31;
        boolean phoneVerified = this.isPhoneVerified;
        byte phoneVerifiedHash = 1;
        if(!phoneVerified) {
            phoneVerifiedHash = 0;
        }

        result = (result + phoneVerifiedHash) * 31;
        RetailerSpace retailer = this.retailer;
        return result + (retailer != null ? retailer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PreODayDataHolder(hasFunding=" + hasFunding + ", isPhoneVerified=" + isPhoneVerified + ", retailer=" + retailer + ")";
    }
}
