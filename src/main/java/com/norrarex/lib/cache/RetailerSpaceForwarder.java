/*
 * Pushes each accepted retailer space list to onNext of AppDataCache.getRetailerSpaces(), whereas
 * RetailerSpaceDispatcher feeds getRetailerSpacesCache() with the same list type.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class RetailerSpaceForwarder<T> implements Consumer<List<RetailerSpace>> {
    public static final RetailerSpaceForwarder INSTANCE = new RetailerSpaceForwarder();

    RetailerSpaceForwarder() {
    }

    public final void accept(List<RetailerSpace> list) {
        AppDataCache.instance.getRetailerSpaces().onNext(list);
    }
}
