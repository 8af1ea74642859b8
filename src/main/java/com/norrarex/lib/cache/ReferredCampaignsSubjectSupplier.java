/*
 * Creates the BehaviorSubject that holds referred-campaign lists; with no seed value, subscribers
 * receive nothing until the first list is pushed, and after that the latest one.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReferredCampaignsSubjectSupplier extends Lambda<io.reactivex.subjects.BehaviorSubject<List<? extends ReferredCampaign>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<? extends ReferredCampaign>>> {
   public static final ReferredCampaignsSubjectSupplier INSTANCE = new ReferredCampaignsSubjectSupplier();

   ReferredCampaignsSubjectSupplier() {
      super(0);
   }

   @Override
   public final io.reactivex.subjects.BehaviorSubject<List<? extends ReferredCampaign>> invoke() {
      // Each call makes a fresh subject, so sharing one depends on the caller invoking this once.
      return io.reactivex.subjects.BehaviorSubject.create();
   }
}
