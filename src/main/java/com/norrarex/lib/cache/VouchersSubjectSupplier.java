package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier of the vouchers list holder. It holds no state, so INSTANCE is shared.
 */
final class VouchersSubjectSupplier extends Lambda<h.b.h0.a<List<? extends Voucher>>> implements Function0<h.b.h0.a<List<? extends Voucher>>> {
   public static final VouchersSubjectSupplier INSTANCE = new VouchersSubjectSupplier();

   VouchersSubjectSupplier() {
      super(0);
   }

   @Override
   public final h.b.h0.a<List<? extends Voucher>> invoke() {
      return h.b.h0.a.f();
   }
}
