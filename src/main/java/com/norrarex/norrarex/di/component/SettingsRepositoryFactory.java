/*
 * Produces a PhoneAuthService by calling RequesterModule.providePhoneAuthService on each get while
 * holding only the module reference; it throws NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.PhoneAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsRepositoryFactory implements Factory<PhoneAuthService> {
  private final RequesterModule module;

  public SettingsRepositoryFactory(RequesterModule module) {
    this.module = module;
  }

  public static PhoneAuthService provideSettingsRepository(RequesterModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePhoneAuthService());
  }

  @Override
  public PhoneAuthService get() {
    return provideSettingsRepository(module);
  }
}
