package com.norrarex.signuplogin.signing;

import com.norrarex.signuplogin.landing.LandingPresenter;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.MembersInjector;

/**
 * Each static setter assigns one WalkthroughFragment field directly, with no null check.
 */
public abstract class SigningFragmentMembersInjector
  implements MembersInjector<WalkthroughFragment>
{
  /**
   * Sets appConfigService, whatever the method name suggests.
   */
  public static void injectEventBus(WalkthroughFragment paramWalkthroughFragment, AppConfigService paramAppConfigService)
  {
    paramWalkthroughFragment.appConfigService = paramAppConfigService;
  }
  
  public static void injectPresenter(WalkthroughFragment paramWalkthroughFragment, LandingPresenter paramLandingPresenter)
  {
    paramWalkthroughFragment.presenter = paramLandingPresenter;
  }
}
