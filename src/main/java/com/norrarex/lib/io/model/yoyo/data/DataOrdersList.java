/*
 * Wraps a non-null list of OrderListOrder items as a Data payload; the constructor rejects null,
 * and the field has no @Expose annotation.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataOrdersList implements Data {
   @NotNull
   private final List<OrderListOrder> orders;
   
   public DataOrdersList(@NotNull List<OrderListOrder> orders) {
      super();
      Intrinsics.checkNotNullParameter(orders, "orders");
      this.orders = orders;
   }
   
   @NotNull
   public final List<OrderListOrder> getOrders() {
      return this.orders;
   }
}
