/*
 * Holds a list of RetailerSpace items as a Data payload.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataRetailerSpace implements Data {

    @Expose
    private final List<RetailerSpace> retailerSpaces;

    public DataRetailerSpace(List<RetailerSpace> retailerSpaces) {
        // Rejects only a null list. Its elements are not checked, so the list may be empty or hold
        // nulls.
        Intrinsics.checkNotNullParameter(retailerSpaces, "retailerSpaces");
        this.retailerSpaces = retailerSpaces;
    }

    public final List<RetailerSpace> getRetailerSpaces() {
        return retailerSpaces;
    }
}
