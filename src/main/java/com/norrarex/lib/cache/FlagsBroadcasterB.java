/*
 * Pushes each list from getContentFlagsById into AppDataCache's content-flag stream, after
 * CacheFlagsWriterB has stored it.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import io.reactivex.functions.Consumer;

final class FlagsBroadcasterB<T> implements Consumer<List<ContentFlag>> {

    public static final FlagsBroadcasterB INSTANCE = new FlagsBroadcasterB<>();

    @Override
    public final void accept(List<ContentFlag> it) {
        AppDataCache.INSTANCE.getContentFlags().onNext(it);
    }
}
