package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Season;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier of the seasons list holder. It holds no state, so INSTANCE is shared.
 */
final class SeasonsSubjectSupplier extends Lambda<h.b.h0.a<List<? extends Season>>> implements Function0<h.b.h0.a<List<? extends Season>>> {
   public static final SeasonsSubjectSupplier INSTANCE = new SeasonsSubjectSupplier();

   SeasonsSubjectSupplier() {
      super(0);
   }

   @Override
   public final h.b.h0.a<List<? extends Season>> invoke() {
      return h.b.h0.a.f();
   }
}
