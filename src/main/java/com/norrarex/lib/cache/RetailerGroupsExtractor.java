/*
 * Unwraps the retailer groups from a group response's data; getRetailerGroupsByRegion maps each
 * response through it before saving the groups as selected.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerGroup;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class RetailerGroupsExtractor<T, R> implements Function<Response<DataRetailerGroup>, List<? extends RetailerGroup>> {
    public static final RetailerGroupsExtractor INSTANCE = new RetailerGroupsExtractor();

    @Override
    public final List<RetailerGroup> apply(Response<DataRetailerGroup> it) {
        // A null data would throw here, and RxJava turns that into a stream error for
        // GroupsErrorFallback.
        return it.getData().getRetailerGroups();
    }
}
