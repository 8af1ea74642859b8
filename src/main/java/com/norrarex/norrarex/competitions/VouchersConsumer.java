package com.norrarex.norrarex.competitions;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Consumer;

import java.util.List;

// Loaded vouchers are ignored here; only errors are reported.
final class VouchersConsumer<T> implements Consumer<List<Voucher>> {
   /**
    * Holds no state, so one shared instance serves every subscription.
    */
   public static final VouchersConsumer INSTANCE = new VouchersConsumer();

   /**
    * Any list, including an empty one, has no effect.
    */
   @Override
   public final void accept(List<Voucher> list) {
   }
}
