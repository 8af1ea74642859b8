/*
 * Fills the six @Inject fields of ShareVoucherActivity from providers handed to the constructor.
 * injectMembers asks each provider for a value once per call and assigns it through the matching
 * static helper, in a fixed order: analytics tracker, analytics strings, navigator, Android
 * injector, presenter, support contact. Other code can also call the static helpers to set a
 * single field without going through the providers.
 */
package com.norrarex.friendsyoyo.ui;

import com.norrarex.friendsyoyo.presentation.ShareVoucherPresenter;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class ShareVoucherActivity_MembersInjector
  implements MembersInjector<ShareVoucherActivity>
{
  /**
   * Providers are only stored here and are read with get() in injectMembers, so each injection may
   * receive a new or a shared instance depending on the provider.
   */
  private final Provider<AnalyticsTracker> analyticsServiceProvider;
  private final Provider<AnalyticsStrings> analyticsStringsProvider;
  private final Provider<Navigator> appConfigProvider;
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
  private final Provider<ShareVoucherPresenter> presenterProvider;
  private final Provider<SupportContact> zendeskServiceProvider;
  
  public ShareVoucherActivity_MembersInjector(Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings> analyticsStringsProvider, Provider<Navigator> appConfigProvider, Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ShareVoucherPresenter> presenterProvider, Provider<SupportContact> zendeskServiceProvider)
  {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.analyticsStringsProvider = analyticsStringsProvider;
    this.appConfigProvider = appConfigProvider;
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.zendeskServiceProvider = zendeskServiceProvider;
  }
  
  @Override
  public void injectMembers(ShareVoucherActivity instance)
  {
    // Each value is assigned exactly as the provider returns it, with no null check.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAnalyticsStrings(instance, analyticsStringsProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectInjector(instance, injectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectZendeskService(instance, zendeskServiceProvider.get());
  }
  
  public static void injectAnalyticsService(ShareVoucherActivity activity, AnalyticsTracker analyticsService)
  {
    activity.analyticsService = analyticsService;
  }
  
  public static void injectAnalyticsStrings(ShareVoucherActivity activity, AnalyticsStrings analyticsStrings)
  {
    activity.analyticsStrings = analyticsStrings;
  }
  
  public static void injectAppConfig(ShareVoucherActivity activity, Navigator appConfig)
  {
    activity.appConfig = appConfig;
  }
  
  /**
   * ShareVoucherActivity.androidInjector returns the injector set here, which makes it the one
   * used to inject the activity's fragments.
   */
  public static void injectInjector(ShareVoucherActivity activity, DispatchingAndroidInjector<Object> injector)
  {
    activity.injector = injector;
  }
  
  public static void injectPresenter(ShareVoucherActivity activity, ShareVoucherPresenter presenter)
  {
    // The activity disposes the presenter set here in its onStop.
    activity.presenter = presenter;
  }
  
  public static void injectZendeskService(ShareVoucherActivity activity, SupportContact zendeskService)
  {
    activity.zendeskService = zendeskService;
  }
}
