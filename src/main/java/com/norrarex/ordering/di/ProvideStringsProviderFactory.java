package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.OrderTextProvider;

import dagger.a.g_2;
import com.norrarex.ordering.di.Factory;

public final class ProvideStringsProviderFactory
  implements Factory<OrderTextProvider>
{
  /**
   * Context comes from the graph, and each call wraps it in a new AndroidOrderTextProvider.
   */
  public static OrderTextProvider createStringsProvider(OrderingModule paramOrderingModule, Context paramContext)
  {
    OrderTextProvider provider = paramOrderingModule.provideStringsProvider(paramContext);
    g_2.e(provider);
    return provider;
  }
}
