/*
 * Forwards the list returned for getRetailerSpacesByIdList to AppDataCache.getRetailerSpaces() via
 * onNext, before the repository saves it to SQLite.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class SpacesByIdsEmitter<T> implements Consumer<List<RetailerSpace>> {
    public static final SpacesByIdsEmitter INSTANCE = new SpacesByIdsEmitter();

    @Override
    public final void accept(List<RetailerSpace> it) {
        AppDataCache.INSTANCE.getRetailerSpaces().onNext(it);
    }
}
