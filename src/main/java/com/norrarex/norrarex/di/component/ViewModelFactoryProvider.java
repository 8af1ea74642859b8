/*
 * Supplies a StampCardRepository by calling AppModule.provideCacheStore each time get runs; the
 * only state is the module, held in the field named component.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.stampcards.StampCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Factory<StampCardRepository> {
  private final AppModule component;

  public ViewModelFactoryProvider(AppModule component) {
    this.component = component;
  }

  /**
   * Static creation path matching the constructor, for callers that build factories without
   * calling new.
   */
  public static ViewModelFactoryProvider create(AppModule component) {
    return new ViewModelFactoryProvider(component);
  }

  /**
   * Throws NullPointerException when provideCacheStore returns null. No instance is
   * cached between calls.
   */
  public static StampCardRepository provideViewModel(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheStore());
  }

  @Override
  public StampCardRepository get() {
    return provideViewModel(component);
  }
}
