package com.norrarex.norrarex.retailergroups;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import h.b.l_2;

import java.util.List;

/**
 * Retailer groups by type, by page, or from the shared cache.
 */
public interface RetailerGroupSource {
    l_2<List<RetailerGroup>> getRetailerGroups(String retailerType);

    l_2<List<RetailerGroup>> getRetailerGroupSubject();

    l_2<List<RetailerGroup>> getRetailerGroupCache();

    l_2<List<RetailerGroup>> getRetailerGroupsPaged(int page, String retailerType);
}
