/*
 * Immutable value for one entry in the retailer switcher: a retailer plus its voucher, points and
 * stamp counts. Two elements are equal only when the retailers are null-safe equal and all three
 * counts match. The hash mixes the same four values, so equal elements always hash alike.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerSwitcherElement {
    private final com.norrarex.lib.io.model.yoyo.RetailerSpace retailer;
    private final int voucherCount;
    private final int pointsCount;
    private final int stampCount;

    public RetailerSwitcherElement(com.norrarex.lib.io.model.yoyo.RetailerSpace retailer, int voucherCount, int pointsCount, int stampCount) {
        this.retailer = retailer;
        this.voucherCount = voucherCount;
        this.pointsCount = pointsCount;
        this.stampCount = stampCount;
    }

    public final int getPointsCount() {
        return pointsCount;
    }

    public final com.norrarex.lib.io.model.yoyo.RetailerSpace getRetailer() {
        return retailer;
    }

    public final int getStampCount() {
        return stampCount;
    }

    public final int getVoucherCount() {
        return voucherCount;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (other instanceof RetailerSwitcherElement) {
                RetailerSwitcherElement element = (RetailerSwitcherElement) other;
                // The retailer is compared null-safe and the counts by value; any mismatch falls
                // through to false.
                if (Intrinsics.areEqual(retailer, element.retailer) && voucherCount == element.voucherCount && pointsCount == element.pointsCount && stampCount == element.stampCount) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {
        com.norrarex.lib.io.model.yoyo.RetailerSpace retailerSpace = retailer;
        int retailerHash;
        // A null retailer contributes 0, which is consistent with equals treating two null
        // retailers as equal.
        if (retailerSpace != null) {
            retailerHash = retailerSpace.hashCode();
        } else {
            retailerHash = 0;
        }

        // This is a 31-multiplier chain. A retailer hash of 1 with counts 2, 3 and 4 gives
        // ((1*31+2)*31+3)*31+4 = 31810. Large values overflow and wrap around silently as ints.
        return (((retailerHash * 31 + voucherCount) * 31 + pointsCount) * 31 + stampCount);
    }

    @Override
    public String toString() {
        return "RetailerSwitcherElement(retailer=" + retailer + ", voucherCount=" + voucherCount + ", pointsCount=" + pointsCount + ", stampCount=" + stampCount + ")";
    }
}
