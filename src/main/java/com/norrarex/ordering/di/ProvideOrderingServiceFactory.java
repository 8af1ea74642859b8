package com.norrarex.ordering.di;

import com.norrarex.ordering.SwipeCallbackProvider;

import dagger.a.g_2;
import com.norrarex.ordering.di.Factory;

public final class ProvideOrderingServiceFactory
  implements Factory<SwipeCallbackProvider>
{
  /**
   * Because the module method is unscoped, every call returns a new SwipeCallbackFactory.
   */
  public static SwipeCallbackProvider createOrderingService(OrderingModule paramOrderingModule)
  {
    SwipeCallbackProvider provider = paramOrderingModule.provideOrderingService();
    g_2.e(provider);
    return provider;
  }
}
