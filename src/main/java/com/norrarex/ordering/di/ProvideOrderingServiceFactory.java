/*
 * Static wrapper over OrderingModule.provideOrderingService, which takes no inputs and returns a
 * new SwipeCallbackFactory; a null result is rejected with a NullPointerException.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.SwipeCallbackProvider;

import dagger.internal.Preconditions;
import com.norrarex.ordering.di.Factory;

public final class ProvideOrderingServiceFactory
  implements Factory<SwipeCallbackProvider>
{
  public static SwipeCallbackProvider createOrderingService(OrderingModule paramOrderingModule)
  {
    SwipeCallbackProvider provider = paramOrderingModule.provideOrderingService();
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
