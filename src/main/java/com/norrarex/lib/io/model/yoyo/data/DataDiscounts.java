/*
 * Wraps a non-null list of Discount entries as a Data payload; a null list fails the constructor
 * check, while an empty list is kept.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataDiscounts implements Data {
   @Expose
   @NotNull
   private final List<Discount> discounts;
   
   public DataDiscounts(@NotNull List<Discount> discounts) {
      super();
      Intrinsics.checkNotNullParameter(discounts, "discounts");
      this.discounts = discounts;
   }
   
   @NotNull
   public final List<Discount> getDiscounts() {
      return this.discounts;
   }
}
