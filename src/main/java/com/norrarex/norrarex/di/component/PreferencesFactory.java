/*
 * Produces a ReferralService by calling RequesterModule.provideReferralService on every get and
 * keeping no instance; when the module returns null, checkNotNullFromProvides throws
 * NullPointerException.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ReferralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<ReferralService> {
  private final RequesterModule module;

  public PreferencesFactory(RequesterModule module) {
    this.module = module;
  }

  public static ReferralService providePreferences(RequesterModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideReferralService());
  }

  @Override
  public ReferralService get() {
    return providePreferences(module);
  }
}
