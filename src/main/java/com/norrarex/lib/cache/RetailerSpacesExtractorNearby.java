/*
 * Unwraps the retailer spaces from a nearby-space response's data; getAllRetailerSpaces maps each
 * response through it before the two coordinate-checking writers.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerSpace;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class RetailerSpacesExtractorNearby<T, R> implements Function<Response<DataRetailerSpace>, List<? extends RetailerSpace>> {
    public static final RetailerSpacesExtractorNearby INSTANCE = new RetailerSpacesExtractorNearby();

    @Override
    public final List<RetailerSpace> apply(Response<DataRetailerSpace> it) {
        // A null data would throw here, and RxJava routes that to the handler that may fall back
        // to AllRetailerSpacesTable.
        return it.getData().getRetailerSpaces();
    }
}
