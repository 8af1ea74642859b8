/*
 * Pushes each fetched tag list into the shared AppDataCache tags stream, as a side step of
 * ContentRepository.getTags.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.functions.Consumer;

import java.util.List;

final class TagCacheWriter<T> implements Consumer<List<Tag>> {

    public static final TagCacheWriter INSTANCE = new TagCacheWriter();

    public final void accept(List<Tag> list) {
        AppDataCache.instance.getTags().onNext(list);
    }
}
