/*
 * Supplies a BehaviorSubject for voucher lists that starts empty and hands each new subscriber the
 * most recent list.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VouchersSubjectSupplier extends Lambda<io.reactivex.subjects.BehaviorSubject<List<? extends Voucher>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<? extends Voucher>>> {
   public static final VouchersSubjectSupplier INSTANCE = new VouchersSubjectSupplier();

   VouchersSubjectSupplier() {
      super(0);
   }

   @Override
   public final io.reactivex.subjects.BehaviorSubject<List<? extends Voucher>> invoke() {
      // Every call creates a separate subject, so reuse depends on the caller holding one result.
      return io.reactivex.subjects.BehaviorSubject.create();
   }
}
