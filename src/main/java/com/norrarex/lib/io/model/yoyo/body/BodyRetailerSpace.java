/*
 * Request body sending an array of retailer ids.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class BodyRetailerSpace {
    @Expose
    private final Integer[] retailerIds;

    public BodyRetailerSpace(Integer[] retailerIds) {
        Intrinsics.checkNotNullParameter(retailerIds, "retailerIds");
        // Stores the caller's array itself, so later changes to it show in this body and in
        // getRetailerIds.
        this.retailerIds = retailerIds;
    }

    public final Integer[] getRetailerIds() {
        return this.retailerIds;
    }
}
