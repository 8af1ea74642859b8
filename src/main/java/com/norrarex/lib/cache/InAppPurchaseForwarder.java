/*
 * Sink for in-app purchase lists: every list accepted is passed unchanged to onNext of the stream
 * AppDataCache.getInAppPurchases returns, through the shared singleton cache.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

import io.reactivex.functions.Consumer;

final class InAppPurchaseForwarder<T> implements Consumer<List<InAppPurchase>> {
    public static final InAppPurchaseForwarder INSTANCE = new InAppPurchaseForwarder();

    InAppPurchaseForwarder() {
    }

    public final void accept(List<InAppPurchase> list) {
        AppDataCache.instance.getInAppPurchases().onNext(list);
    }
}
