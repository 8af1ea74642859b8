/*
 * Mapper for RxJava map that reduces an outlet API response to its outlet list by reading
 * getData() and then getOutlets(). A null data object throws inside map and reaches subscribers as
 * onError.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.data.DataOutlet;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

final class OutletsExtractor<T, R> implements Function<Response<DataOutlet>, List<? extends Outlet>> {
    public static final OutletsExtractor instance = new OutletsExtractor();

    OutletsExtractor() {
    }

    @Override
    public final List<Outlet> apply(Response<DataOutlet> response) {
        return response.getData().getOutlets();
    }
}
