package com.norrarex.lib.cache;

/**
 * Emits the cached retailer groups of type "corporate" once, then completes.
 */
final class CorporateOnSubscribe<T> implements h.b.o {
   public static final CorporateOnSubscribe INSTANCE = new CorporateOnSubscribe();

   @Override
   public final void a(h.b.n it) {
      kotlin.a0.d.k_2.f(it, "it");
      it.onNext(AppDataCache.getRetailerGroupsOfType(AppDataCache.instance, "corporate"));
      it.onComplete();
   }
}
