/*
 * Unwraps the data from a terms response and drops its MetaDate meta. The single shared instance
 * serves as the map step of getTerms.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import io.reactivex.functions.Function;

final class TermsResponseMapper<T, R> implements Function<ResponseWithMeta<DataTerms, MetaDate>, DataTerms> {
    public static final TermsResponseMapper instance = new TermsResponseMapper();

    @Override
    public final DataTerms apply(ResponseWithMeta<DataTerms, MetaDate> it) {
        return it.getData();
    }
}
