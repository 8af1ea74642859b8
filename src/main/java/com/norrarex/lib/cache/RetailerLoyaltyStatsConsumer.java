/*
 * Pushes each list of retailer loyalty stats it receives into the stream from AppDataCache's
 * getRetailerLoyaltyStats, so everything subscribed to that stream receives the new list.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;

import java.util.List;

final class RetailerLoyaltyStatsConsumer<T> implements io.reactivex.functions.Consumer<List<RetailerLoyaltyStatsPayload>> {
   public static final RetailerLoyaltyStatsConsumer INSTANCE = new RetailerLoyaltyStatsConsumer();

   @Override
   public final void accept(List<RetailerLoyaltyStatsPayload> list) {
      AppDataCache.instance.getRetailerLoyaltyStats().onNext(list);
   }
}
