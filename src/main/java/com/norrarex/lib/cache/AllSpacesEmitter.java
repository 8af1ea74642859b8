/*
 * Forwards each fetched retailer-space list to AppDataCache.getRetailerSpaces() via onNext;
 * getRetailerSpaces calls it before the list is sorted or saved.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class AllSpacesEmitter<T> implements Consumer<List<RetailerSpace>> {
    public static final AllSpacesEmitter INSTANCE = new AllSpacesEmitter();

    @Override
    public final void accept(List<RetailerSpace> it) {
        AppDataCache.INSTANCE.getRetailerSpaces().onNext(it);
    }
}
