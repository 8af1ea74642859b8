/*
 * Sends every discount list it receives on to AppDataCache's getDiscounts stream for that stream's
 * subscribers.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

final class DiscountsConsumer<T> implements io.reactivex.functions.Consumer<List<Discount>> {
   public static final DiscountsConsumer INSTANCE = new DiscountsConsumer();

   @Override
   public final void accept(List<Discount> list) {
      AppDataCache.instance.getDiscounts().onNext(list);
   }
}
