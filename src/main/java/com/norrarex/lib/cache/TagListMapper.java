/*
 * Unwraps a tags response into its tag list, the map step in ContentRepository.getTags after HTTP
 * errors are parsed.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataTags;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.functions.Function;

import java.util.List;

final class TagListMapper<T, R> implements Function<Response<DataTags>, List<? extends Tag>> {

    public static final TagListMapper INSTANCE = new TagListMapper();

    @Override
    public final List<Tag> apply(Response<DataTags> it) {
        // If getData returns null, this throws a NullPointerException, which ends the stream with
        // that error.
        return it.getData().getTags();
    }
}
