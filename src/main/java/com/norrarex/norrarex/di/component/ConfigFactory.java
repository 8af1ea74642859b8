/*
 * Produces a RetailerService by calling RequesterModule.provideRetailerService on every get and
 * storing nothing between calls; it throws NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.RetailerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<RetailerService> {
  private final RequesterModule module;

  public ConfigFactory(RequesterModule module) {
    this.module = module;
  }

  public static RetailerService provideConfig(RequesterModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRetailerService());
  }

  @Override
  public RetailerService get() {
    return provideConfig(module);
  }
}
