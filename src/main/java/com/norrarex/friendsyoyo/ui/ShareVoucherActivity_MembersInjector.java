package com.norrarex.friendsyoyo.ui;

import com.norrarex.friendsyoyo.presentation.ShareVoucherPresenter;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Each method assigns one injected dependency, which is why those fields on the activity are
 * public.
 */
public final class ShareVoucherActivity_MembersInjector
  implements MembersInjector<ShareVoucherActivity>
{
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
  
  public static void injectInjector(ShareVoucherActivity activity, DispatchingAndroidInjector<Object> injector)
  {
    activity.injector = injector;
  }
  
  public static void injectPresenter(ShareVoucherActivity activity, ShareVoucherPresenter presenter)
  {
    activity.presenter = presenter;
  }
  
  public static void injectZendeskService(ShareVoucherActivity activity, SupportContact zendeskService)
  {
    activity.zendeskService = zendeskService;
  }
}
