/*
 * Static wrapper over OrderingModule.provideStringsProvider, which wraps the given Context in a
 * new AndroidOrderTextProvider; a null result is rejected with a NullPointerException.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.OrderTextProvider;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideStringsProviderFactory
  implements Factory<OrderTextProvider>
{
  public static OrderTextProvider createStringsProvider(OrderingModule paramOrderingModule, Context paramContext)
  {
    OrderTextProvider provider = paramOrderingModule.provideStringsProvider(paramContext);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
