/*
 * Static provider that asks SigningPresenterModule for the presenter and passes the activity and
 * the ordering service through unchanged; Preconditions.checkNotNull throws a NullPointerException
 * if the module returns null.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.lib.d.d.api.OrderingModuleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SigningPresenterFactory implements Factory<SigningPresenter> {
  public static SigningPresenter providePresenter(SigningPresenterModule paramSigningPresenterModule, SigningActivity paramSigningActivity, OrderingModuleService paramOrderingModuleService) {
    return Preconditions.checkNotNull(paramSigningPresenterModule.providePresenter(paramSigningActivity, paramOrderingModuleService));
  }
}
