/*
 * Static helper that asks OrderingModule for the order status text provider, an
 * AndroidOrderStatusTextProvider built on the given Context, and throws NullPointerException if
 * the module returns null.
 */
package com.norrarex.ordering.liveorders;

import android.content.Context;

import com.norrarex.ordering.OrderStatusTextProvider;

import com.norrarex.ordering.di.Factory;
import dagger.internal.Preconditions;

public final class StatusStringsFactory implements Factory<OrderStatusTextProvider> {
   public static OrderStatusTextProvider provideStatusStrings(OrderingModule module, Context context) {
      OrderStatusTextProvider statusStringsProvider = module.provideStatusStrings(context);
      Preconditions.checkNotNull(statusStringsProvider);
      return statusStringsProvider;
   }
}
