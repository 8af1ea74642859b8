package com.norrarex.signuplogin.signing;

import com.norrarex.signuplogin.landing.LandingPresenter;
import com.norrarex.norrarex.location.ExperimentService;

import dagger.MembersInjector;

/**
 * Each static setter assigns one LandingFragment field directly, with no null check.
 */
public final class SigningFragmentMembersInjector
  implements MembersInjector<LandingFragment>
{
  /**
   * Sets experimentService, whatever the method name suggests.
   */
  public static void injectEventBus(LandingFragment paramLandingFragment, ExperimentService paramExperimentService)
  {
    paramLandingFragment.experimentService = paramExperimentService;
  }
  
  public static void injectPresenter(LandingFragment paramLandingFragment, LandingPresenter paramLandingPresenter)
  {
    paramLandingFragment.presenter = paramLandingPresenter;
  }
}
