/*
 * Creates a BehaviorSubject for retailer-space lists with no initial value; new subscribers
 * receive the last list pushed, if there is one.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetailerSpacesSubjectSupplier extends Lambda<io.reactivex.subjects.BehaviorSubject<List<? extends RetailerSpace>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<? extends RetailerSpace>>> {
   public static final RetailerSpacesSubjectSupplier INSTANCE = new RetailerSpacesSubjectSupplier();

   RetailerSpacesSubjectSupplier() {
      super(0);
   }

   @Override
   public final io.reactivex.subjects.BehaviorSubject<List<? extends RetailerSpace>> invoke() {
      // A fresh subject comes back from every call, so one shared stream relies on the caller
      // invoking this once and keeping it.
      return io.reactivex.subjects.BehaviorSubject.create();
   }
}
