/*
 * Contract for retailer groups: a query by retailer type, a paged query, and two streams of held
 * group lists.
 */
package com.norrarex.norrarex.retailergroups;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import io.reactivex.Observable;

import java.util.List;

public interface RetailerGroupSource {
    Observable<List<RetailerGroup>> getRetailerGroups(String retailerType);

    Observable<List<RetailerGroup>> getRetailerGroupSubject();

    Observable<List<RetailerGroup>> getRetailerGroupCache();

    /**
     * The shown implementation sends this to the service's by-region query.
     */
    Observable<List<RetailerGroup>> getRetailerGroupsPaged(int page, String retailerType);
}
