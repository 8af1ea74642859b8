/*
 * Static helper that returns the module's OrderStringsProvider for a Context, which is a
 * ContextOrderStrings, and throws NullPointerException if the module returns null.
 */
package com.norrarex.ordering.liveorders;

import android.content.Context;

import com.norrarex.ordering.di.Factory;
import dagger.internal.Preconditions;

public final class OrderStringsFactory implements Factory<OrderStringsProvider> {
   public static OrderStringsProvider provideOrderStrings(OrderingModule module, Context context) {
      OrderStringsProvider stringsProvider = module.provideOrderStrings(context);
      Preconditions.checkNotNull(stringsProvider);
      return stringsProvider;
   }
}
