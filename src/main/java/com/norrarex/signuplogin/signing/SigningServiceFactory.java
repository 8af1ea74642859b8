/*
 * Static provider for the walkthrough screen's LandingPresenter that delegates to
 * WalkthroughModule.provideLandingPresenter with the bound fragment; a null result throws a
 * NullPointerException instead of being injected.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.signuplogin.landing.LandingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SigningServiceFactory implements Factory<LandingPresenter> {
  public static LandingPresenter provideSigning(WalkthroughModule paramWalkthroughModule, WalkthroughFragment paramWalkthroughFragment) {
    return Preconditions.checkNotNull(paramWalkthroughModule.provideLandingPresenter(paramWalkthroughFragment));
  }
}
