package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier of the retailer loyalty stats list holder. It holds no state, so INSTANCE
 * is shared.
 */
final class RetailerLoyaltyStatsSubjectSupplier extends Lambda<h.b.h0.a<List<? extends RetailerLoyaltyStatsPayload>>> implements Function0<h.b.h0.a<List<? extends RetailerLoyaltyStatsPayload>>> {
   public static final RetailerLoyaltyStatsSubjectSupplier INSTANCE = new RetailerLoyaltyStatsSubjectSupplier();

   RetailerLoyaltyStatsSubjectSupplier() {
      super(0);
   }

   @Override
   public final h.b.h0.a<List<? extends RetailerLoyaltyStatsPayload>> invoke() {
      return h.b.h0.a.f();
   }
}
