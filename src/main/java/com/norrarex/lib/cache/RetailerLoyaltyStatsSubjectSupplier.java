/*
 * Produces the BehaviorSubject that carries retailer loyalty stats lists; it starts empty, so
 * subscribers get nothing until the first list arrives, then always the latest.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetailerLoyaltyStatsSubjectSupplier extends Lambda<io.reactivex.subjects.BehaviorSubject<List<? extends RetailerLoyaltyStatsPayload>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<? extends RetailerLoyaltyStatsPayload>>> {
   public static final RetailerLoyaltyStatsSubjectSupplier INSTANCE = new RetailerLoyaltyStatsSubjectSupplier();

   RetailerLoyaltyStatsSubjectSupplier() {
      super(0);
   }

   @Override
   public final io.reactivex.subjects.BehaviorSubject<List<? extends RetailerLoyaltyStatsPayload>> invoke() {
      // Each call returns a distinct subject; a shared stream exists only if the caller invokes
      // this a single time and reuses the result.
      return io.reactivex.subjects.BehaviorSubject.create();
   }
}
