/*
 * Sets dependencies on a WalletFragment one field at a time. Each static method writes its
 * argument straight into the matching fragment field, so those fields must be reachable from this
 * package, and every call overwrites the previous value. The methods hold no state and can be
 * called in any order.
 */
package com.norrarex.wallet;

import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.android.DispatchingAndroidInjector;

public final class WalletMembersInjector
{
  /**
   * Holds no instance state; every method is static.
   */
  public WalletMembersInjector() {}
  
  public static void injectAnalytics(WalletFragment instance, AnalyticsTracker analytics)
  {
    instance.analytics = analytics;
  }
  
  public static void injectAnalyticsStrings(WalletFragment instance, AnalyticsStrings analyticsStrings)
  {
    // The target field is named analyticsStringValue, not analyticsStrings.
    instance.analyticsStringValue = analyticsStrings;
  }
  
  public static void injectAppConfigService(WalletFragment instance, AppConfigService appConfigService)
  {
    instance.appConfigService = appConfigService;
  }
  
  public static void injectExperimentService(WalletFragment instance, ExperimentService experimentService)
  {
    instance.experimentService = experimentService;
  }
  
  public static void injectInjector(WalletFragment instance, DispatchingAndroidInjector<Object> injector)
  {
    instance.injector = injector;
  }
  
  public static void injectMessageReceiver(WalletFragment instance, PushHandler messageReceiver)
  {
    instance.messageReceiver = messageReceiver;
  }
  
  public static void injectPresenter(WalletFragment instance, WalletPresenter presenter)
  {
    instance.presenter = presenter;
  }
  
  public static void injectWalletTabListener(WalletFragment instance, WalletNavigator walletTabListener)
  {
    instance.walletTabListener = walletTabListener;
  }
}
