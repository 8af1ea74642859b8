/*
 * Forwards each retailer-group list it receives into AppDataCache's getRetailerGroups stream, so
 * that stream's subscribers get the new groups.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

final class RetailerGroupsConsumer<T> implements io.reactivex.functions.Consumer<List<RetailerGroup>> {
   public static final RetailerGroupsConsumer INSTANCE = new RetailerGroupsConsumer();

   @Override
   public final void accept(List<RetailerGroup> list) {
      AppDataCache.instance.getRetailerGroups().onNext(list);
   }
}
