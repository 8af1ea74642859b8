/*
 * Feeds every accepted stamp card list into onNext of AppDataCache's stamp card stream, so
 * subscribers to getStampCards() receive the new list.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

import io.reactivex.functions.Consumer;

final class StampCardForwarder<T> implements Consumer<List<StampCard>> {
    public static final StampCardForwarder INSTANCE = new StampCardForwarder();

    StampCardForwarder() {
    }

    public final void accept(List<StampCard> list) {
        AppDataCache.instance.getStampCards().onNext(list);
    }
}
