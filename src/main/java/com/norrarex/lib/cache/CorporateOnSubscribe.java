/*
 * Emits one value, the retailer groups AppDataCache loads for the "corporate" key, then completes;
 * the load runs on the subscribing thread.
 */
package com.norrarex.lib.cache;

final class CorporateOnSubscribe<T> implements io.reactivex.ObservableOnSubscribe {
   public static final CorporateOnSubscribe INSTANCE = new CorporateOnSubscribe();

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter it) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      it.onNext(AppDataCache.access$loadRetailerGroups(AppDataCache.instance, "corporate"));
      it.onComplete();
   }
}
