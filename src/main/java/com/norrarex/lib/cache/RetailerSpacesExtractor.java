/*
 * Unwraps the retailer spaces from a space response's data; getRetailerSpacesByIds maps each
 * response through it before the list is cached and saved.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerSpace;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class RetailerSpacesExtractor<T, R> implements Function<Response<DataRetailerSpace>, List<? extends RetailerSpace>> {
    public static final RetailerSpacesExtractor INSTANCE = new RetailerSpacesExtractor();

    @Override
    public final List<RetailerSpace> apply(Response<DataRetailerSpace> it) {
        // A null data would throw here, and RxJava turns that into a stream error for
        // SpacesErrorFallback.
        return it.getData().getRetailerSpaces();
    }
}
