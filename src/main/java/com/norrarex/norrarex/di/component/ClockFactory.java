/*
 * Produces a ModalMapper from AppProvidersModule.provideUtils on every get, with no caching; a
 * null from the module raises NullPointerException through checkNotNullFromProvides.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.utils.ModalMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<ModalMapper> {
  private final AppProvidersModule module;

  public ClockFactory(AppProvidersModule module) {
    this.module = module;
  }

  public static ModalMapper provideClock(AppProvidersModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideUtils());
  }

  @Override
  public ModalMapper get() {
    return provideClock(module);
  }
}
