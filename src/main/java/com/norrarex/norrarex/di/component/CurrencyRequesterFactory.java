/*
 * Supplies a CodeService by calling RequesterModule.provideSwitchRequester, which yields a new
 * SwitchPaymentsRepository, and rejects null with NullPointerException via
 * Preconditions.checkNotNull.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.CodeService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CurrencyRequesterFactory implements Factory<CodeService> {
  public static CodeService provideCurrencyRequester(RequesterModule module) {
    CodeService codeService = module.provideSwitchRequester();
    Preconditions.checkNotNull(codeService);
    return codeService;
  }
}
