/*
 * Event case of SealedBase carrying one non-null retailer space, with value equality. Two
 * instances are equal when their retailers are equal, and both the hash and the text form come
 * from the retailer.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public final class RetailerSpaceSwitch extends SealedBase {
    private final com.norrarex.lib.io.model.yoyo.RetailerSpace retailer;

    public RetailerSpaceSwitch(com.norrarex.lib.io.model.yoyo.RetailerSpace retailer) {
        super(null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retailer, "retailer");
        this.retailer = retailer;
    }

    public final com.norrarex.lib.io.model.yoyo.RetailerSpace getRetailer() {
        return retailer;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise only another RetailerSpaceSwitch
        // holding an equal retailer matches, and any other type is unequal.
        if (this != o) {
            if (o instanceof RetailerSpaceSwitch) {
                RetailerSpaceSwitch other = (RetailerSpaceSwitch) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(retailer, other.retailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RetailerSpace retailer2 = retailer;
        // Equal retailers give equal hashes, which keeps hashCode consistent with equals.
        if (retailer2 != null) {
            return retailer2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "RetailerSpaceSwitch(retailer=" + retailer + ")";
    }
}
