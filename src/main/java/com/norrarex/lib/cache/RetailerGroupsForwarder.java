/*
 * Hands every retailer group list it receives directly to the shared AppDataCache retailer groups
 * subject, without copying or filtering it.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import io.reactivex.functions.Consumer;

final class RetailerGroupsForwarder<T> implements Consumer<List<RetailerGroup>> {
    public static final RetailerGroupsForwarder INSTANCE = new RetailerGroupsForwarder();

    RetailerGroupsForwarder() {
    }

    @Override
    public final void accept(List<RetailerGroup> it) {
        AppDataCache.instance.getRetailerGroups().onNext(it);
    }
}
