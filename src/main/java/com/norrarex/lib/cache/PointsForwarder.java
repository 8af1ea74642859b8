/*
 * Passes each points list it receives straight into the shared AppDataCache points subject through
 * onNext.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Points;

import java.util.List;

import io.reactivex.functions.Consumer;

final class PointsForwarder<T> implements Consumer<List<Points>> {
    public static final PointsForwarder INSTANCE = new PointsForwarder();

    PointsForwarder() {
    }

    @Override
    public final void accept(List<Points> list) {
        AppDataCache.instance.getPoints().onNext(list);
    }
}
