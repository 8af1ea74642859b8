/*
 * Extracts the flag list from the getContentFlags response. A null data object makes this throw,
 * and inside map that becomes a stream error routed to CacheFallbackOnError.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.data.DataContentFlags;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class ContentFlagsMapper<T, R> implements Function<Response<DataContentFlags>, List<? extends ContentFlag>> {

    public static final ContentFlagsMapper INSTANCE = new ContentFlagsMapper<>();

    @Override
    public final List<ContentFlag> apply(Response<DataContentFlags> it) {
        return it.getData().getContentFlags();

    }
}
