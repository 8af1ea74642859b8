/*
 * Unwraps the retailer groups from a group response's data; getRetailerGroups maps each response
 * through it before saveGroupsIfNew stores them.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerGroup;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class RetailerGroupsExtractorByType<T, R> implements Function<Response<DataRetailerGroup>, List<? extends RetailerGroup>> {
    public static final RetailerGroupsExtractorByType INSTANCE = new RetailerGroupsExtractorByType();

    @Override
    public final List<RetailerGroup> apply(Response<DataRetailerGroup> it) {
        // A null data would throw here, and RxJava routes that to the onErrorResumeNext handler,
        // which may fall back to stored groups.
        return it.getData().getRetailerGroups();
    }
}
