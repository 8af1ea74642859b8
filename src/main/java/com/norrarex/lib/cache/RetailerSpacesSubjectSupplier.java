package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier of the retailer spaces list holder. It holds no state, so INSTANCE is
 * shared.
 */
final class RetailerSpacesSubjectSupplier extends Lambda<h.b.h0.a<List<? extends RetailerSpace>>> implements Function0<h.b.h0.a<List<? extends RetailerSpace>>> {
   public static final RetailerSpacesSubjectSupplier INSTANCE = new RetailerSpacesSubjectSupplier();

   RetailerSpacesSubjectSupplier() {
      super(0);
   }

   @Override
   public final h.b.h0.a<List<? extends RetailerSpace>> invoke() {
      return h.b.h0.a.f();
   }
}
