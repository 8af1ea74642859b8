/*
 * Forwards each tag list unchanged to the shared AppDataCache tags subject through onNext.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TagsForwarder<T> implements Consumer<List<Tag>> {
    public static final TagsForwarder INSTANCE = new TagsForwarder();

    TagsForwarder() {
    }

    @Override
    public final void accept(List<Tag> it) {
        AppDataCache.instance.getTags().onNext(it);
    }
}
