/*
 * Publishes each freshly fetched flag list through AppDataCache's content-flag stream, after
 * CacheFlagsWriter has stored it in getContentFlags.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import io.reactivex.functions.Consumer;

final class FlagsBroadcaster<T> implements Consumer<List<ContentFlag>> {

    public static final FlagsBroadcaster INSTANCE = new FlagsBroadcaster<>();

    @Override
    public final void accept(List<ContentFlag> it) {
        AppDataCache.INSTANCE.getContentFlags().onNext(it);
    }
}
