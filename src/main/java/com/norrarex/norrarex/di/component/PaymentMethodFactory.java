package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feed.basket.BasketStorage;

import dagger.a.g_2;
import dagger.internal.Factory;

public final class PaymentMethodFactory implements Factory<BasketStorage> {
  /**
   * Supplies BasketStorage by delegating to AppModule.provideDefaultStore; to swap the
   * implementation, change it there.
   */
  public static BasketStorage providePaymentMethod(AppModule component) {
    BasketStorage basketStorage = component.provideDefaultStore();
    g_2.e(basketStorage);
    return basketStorage;
  }
}
