/*
 * Static wrapper over OrderingFragmentModule2.provideStringsProvider, which wraps the given
 * Context in a new AndroidOrderLabelProvider; a null result is rejected with a
 * NullPointerException.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.OrderLabelProvider;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideOrderingStringsFactory
  implements Factory<OrderLabelProvider>
{
  public static OrderLabelProvider createStringsProvider(OrderingFragmentModule2 paramOrderingFragmentModule2, Context paramContext)
  {
    OrderLabelProvider provider = paramOrderingFragmentModule2.provideStringsProvider(paramContext);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
