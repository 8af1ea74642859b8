/*
 * Unwraps the V2 data from a terms response and drops its MetaDate meta. The single shared
 * instance serves as the map step of getTermsV2ByIds, before its stored terms are replaced.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import io.reactivex.functions.Function;

final class TermsV2ListResponseMapper<T, R> implements Function<ResponseWithMeta<DataTermsV2, MetaDate>, DataTermsV2> {
    public static final TermsV2ListResponseMapper instance = new TermsV2ListResponseMapper();

    @Override
    public final DataTermsV2 apply(ResponseWithMeta<DataTermsV2, MetaDate> it) {
        return it.getData();
    }
}
