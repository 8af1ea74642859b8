/*
 * Supplies an empty BehaviorSubject for retailer-group lists; late subscribers get the most recent
 * list pushed, and nothing before the first one.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetailerGroupsSubjectSupplier extends Lambda<io.reactivex.subjects.BehaviorSubject<List<? extends RetailerGroup>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<? extends RetailerGroup>>> {
   public static final RetailerGroupsSubjectSupplier INSTANCE = new RetailerGroupsSubjectSupplier();

   RetailerGroupsSubjectSupplier() {
      super(0);
   }

   @Override
   public final io.reactivex.subjects.BehaviorSubject<List<? extends RetailerGroup>> invoke() {
      // A new subject is built on every call; keeping a single one is left to whoever holds this
      // supplier.
      return io.reactivex.subjects.BehaviorSubject.create();
   }
}
