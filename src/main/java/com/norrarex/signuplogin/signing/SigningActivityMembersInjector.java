/*
 * Copies each dependency into one SigningActivity field by plain assignment, with no null check.
 * Each static setter takes the activity first and the value second, so callers can fill the fields
 * in any order. Several method names do not match the field they set, so go by the body:
 * injectNavigator fills analyticsService, injectPreferences fills analyticsStrings,
 * injectRepository fills experimentService and injectSession fills appConfigService.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class SigningActivityMembersInjector
  implements MembersInjector<SigningActivity>
{
  public static void injectNavigator(SigningActivity paramSigningActivity, AnalyticsTracker paramAnalyticsTracker)
  {
    paramSigningActivity.analyticsService = paramAnalyticsTracker;
  }
  
  public static void injectPreferences(SigningActivity paramSigningActivity, AnalyticsStrings paramAnalyticsStrings)
  {
    paramSigningActivity.analyticsStrings = paramAnalyticsStrings;
  }
  
  public static void injectRepository(SigningActivity paramSigningActivity, ExperimentService paramExperimentService)
  {
    paramSigningActivity.experimentService = paramExperimentService;
  }
  
  public static void injectSession(SigningActivity paramSigningActivity, AppConfigService paramAppConfigService)
  {
    paramSigningActivity.appConfigService = paramAppConfigService;
  }

  /**
   * Sets injector, the DispatchingAndroidInjector that looks up child screens' injector factories
   * by class.
   */
  public static void injectAndroidInjector(SigningActivity paramSigningActivity, DispatchingAndroidInjector<Object> paramDispatchingAndroidInjector)
  {
    paramSigningActivity.injector = paramDispatchingAndroidInjector;
  }

  public static void injectPresenter(SigningActivity paramSigningActivity, SigningPresenter paramSigningPresenter)
  {
    paramSigningActivity.presenter = paramSigningPresenter;
  }
}
