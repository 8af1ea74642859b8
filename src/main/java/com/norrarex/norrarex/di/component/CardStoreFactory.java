/*
 * Produces a CardTokenService by calling the RequesterModule's provideCardTokenService on each
 * get, without caching the result.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.CardTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardStoreFactory implements Factory<CardTokenService> {
  private final RequesterModule module;

  public CardStoreFactory(RequesterModule module) {
    this.module = module;
  }

  /**
   * Static form for callers that hold the module directly; a null from the module throws
   * NullPointerException.
   */
  public static CardTokenService provideCardStore(RequesterModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCardTokenService());
  }

  @Override
  public CardTokenService get() {
    return provideCardStore(module);
  }
}
