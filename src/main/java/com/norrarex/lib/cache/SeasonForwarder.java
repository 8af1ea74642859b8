/*
 * Forwards each season list it accepts, unchanged, to onNext of the stream
 * AppDataCache.instance.getSeasons() returns, updating that stream's subscribers.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Season;

import java.util.List;

import io.reactivex.functions.Consumer;

final class SeasonForwarder<T> implements Consumer<List<Season>> {
    public static final SeasonForwarder INSTANCE = new SeasonForwarder();

    SeasonForwarder() {
    }

    public final void accept(List<Season> list) {
        AppDataCache.instance.getSeasons().onNext(list);
    }
}
