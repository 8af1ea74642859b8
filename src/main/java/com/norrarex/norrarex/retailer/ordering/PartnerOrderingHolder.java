/*
 * Carries an ordering partner with its retailer space as one ordering option of type
 * ORDERING_PARTNER. It dispatches itself to a binder's onMenuOrdering. Equality and the hash code
 * depend only on the partner and the retailer.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.account.model.OrderType2;

public final class PartnerOrderingHolder implements OrderingHolder {
    private final OrderingPartner orderingPartner;
    private final RetailerSpace retailer;

    /**
     * Constant for every instance, so it takes no part in equals or hashCode.
     */
    private final OrderType2 type = OrderType2.ORDERING_PARTNER;

    public PartnerOrderingHolder(OrderingPartner orderingPartner, RetailerSpace retailer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderingPartner, "orderingPartner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailer, "retailer");
        this.orderingPartner = orderingPartner;
        this.retailer = retailer;
    }

    @Override
    public void accept(RetailerOrderingBinder retailerOrderingDataBinder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailerOrderingDataBinder, "retailerOrderingDataBinder");
        // Routes to onMenuOrdering, not to a partner-named callback, so binders handle partner
        // holders there.
        retailerOrderingDataBinder.onMenuOrdering(this);
    }

    public final OrderingPartner getOrderingPartner() {
        return orderingPartner;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    @Override
    public OrderType2 getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, and any other type is unequal. Otherwise both
        // fields must match under null-safe equality.
        if(this != other) {
            if(other instanceof PartnerOrderingHolder) {
                PartnerOrderingHolder holder = (PartnerOrderingHolder) other;
                if(!kotlin.jvm.internal.Intrinsics.areEqual(orderingPartner, holder.orderingPartner) || !kotlin.jvm.internal.Intrinsics.areEqual(retailer, holder.retailer)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * partnerHash + retailerHash, using 0 for a null field. For
        // example, hashes 2 and 5 give 67. These are the same fields that equals compares.
        OrderingPartner partner = orderingPartner;
        int retailerHash = 0;
        int result;
        if(partner != null) {
            result = partner.hashCode();
        } else {
            result = 0;
        }

        byte multiplier = 31;
        result = result * multiplier;
        RetailerSpace space = retailer;
        if(space != null) {
            retailerHash = space.hashCode();
        }

        return result + retailerHash;
    }

    @Override
    public String toString() {
        return "RetailerOrderingPartnerDataHolder(orderingPartner=" + orderingPartner + ", retailer=" + retailer + ")";
    }
}
