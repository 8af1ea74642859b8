/*
 * Supplies BasketStorage by calling AppModule.provideDefaultStore, throwing NullPointerException
 * from Preconditions.checkNotNull if the module hands back null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feed.basket.BasketStorage;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PaymentMethodFactory implements Factory<BasketStorage> {
  public static BasketStorage providePaymentMethod(AppModule component) {
    BasketStorage basketStorage = component.provideDefaultStore();
    Preconditions.checkNotNull(basketStorage);
    return basketStorage;
  }
}
