/*
 * Sends each accepted retailer space list to onNext of the stream from
 * AppDataCache.getRetailerSpacesCache(), not the getRetailerSpaces() one that
 * RetailerSpaceForwarder feeds.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class RetailerSpaceDispatcher<T> implements Consumer<List<RetailerSpace>> {
    public static final RetailerSpaceDispatcher INSTANCE = new RetailerSpaceDispatcher();

    RetailerSpaceDispatcher() {
    }

    public final void accept(List<RetailerSpace> list) {
        AppDataCache.instance.getRetailerSpacesCache().onNext(list);
    }
}
