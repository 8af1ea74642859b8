/*
 * Extracts the flag list from the deleteContentFlag response in getContentFlagsById. If the data
 * object is null this throws, and inside map that becomes a stream error sent to
 * CacheFallbackOnErrorB.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.data.DataContentFlags;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class ContentFlagsListMapper<T, R> implements Function<Response<DataContentFlags>, List<? extends ContentFlag>> {

    public static final ContentFlagsListMapper INSTANCE = new ContentFlagsListMapper<>();

    @Override
    public final List<ContentFlag> apply(Response<DataContentFlags> it) {
        return it.getData().getContentFlags();

    }
}
