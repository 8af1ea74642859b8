/*
 * Answers stamp-card queries from the shared AppDataCache stream. The two list methods read its
 * current value, and the observe method hands out the stream itself.
 */
package com.norrarex.norrarex.stampcards;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StampCardRepositoryImpl implements StampCardRepository {

    @Override
    public List<StampCard> getStampCardsByRetailer(Long retailerId) {
        // A new list is built on every call, so a null retailer id or an empty cache gives an
        // empty list, never null.
        List<StampCard> list = new ArrayList();
        if (retailerId != null) {
            // Reads the cached value without subscribing; it is null until the cache has received
            // any cards.
            List<StampCard> allStampCards = AppDataCache.INSTANCE.getStampCards().getValue();
            if (allStampCards != null) {
                for (StampCard it : allStampCards) {
                    long retailerId2 = it.getRetailerId();
                    // Example: for retailer 5 and cards with retailer ids 5, 7 and 5, the first
                    // and third cards are returned, in cache order.
                    if (retailerId != null && retailerId2 == retailerId.longValue()) {
                        list.add(it);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public Observable<List<StampCard>> observeStampCards() {
        return AppDataCache.INSTANCE.getStampCards();
    }

    @Override
    public List<StampCard> getStampCardList() {
        List<StampCard> it = AppDataCache.INSTANCE.getStampCards().getValue();
        // Falls back to an immutable empty list while the cache holds no value.
        return it != null ? it : CollectionsKt.emptyList();
    }
}
