/*
 * Wraps a non-null list of Balance entries as a Data payload. The constructor throws if the list
 * is null; an empty list passes and is returned as is.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataBalances implements Data {
   @Expose
   @NotNull
   private final List<Balance> balances;
   
   public DataBalances(@NotNull List<Balance> balances) {
      super();
      Intrinsics.checkNotNullParameter(balances, "balances");
      this.balances = balances;
   }
   
   @NotNull
   public final List<Balance> getBalances() {
      return this.balances;
   }
}
