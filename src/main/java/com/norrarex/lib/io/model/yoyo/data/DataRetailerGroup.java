/*
 * Wraps a list of RetailerGroup entries in a Data payload whose final field is set once.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataRetailerGroup implements Data {

    @Expose
    private final List<RetailerGroup> retailerGroups;

    public DataRetailerGroup(List<RetailerGroup> retailerGroups) {
        // A null list fails here. The list is stored as given, so later changes made through it
        // show up in getRetailerGroups.
        Intrinsics.checkNotNullParameter(retailerGroups, "retailerGroups");
        this.retailerGroups = retailerGroups;
    }

    public final List<RetailerGroup> getRetailerGroups() {
        return retailerGroups;
    }
}
