/*
 * Pushes each content-flag list it is given into AppDataCache's getContentFlags stream, so
 * subscribers of that stream receive it.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

final class ContentFlagsConsumer<T> implements io.reactivex.functions.Consumer<List<ContentFlag>> {
   public static final ContentFlagsConsumer INSTANCE = new ContentFlagsConsumer();

   @Override
   public final void accept(List<ContentFlag> list) {
      AppDataCache.instance.getContentFlags().onNext(list);
   }
}
