/*
 * Static helpers that write an analytics tracker, analytics strings and a voucher presenter into a
 * ShareVoucherFragment's fields, for a dependency-injection component to call. The class is
 * abstract and defines no injectMembers, so it is never instantiated; callers use the static
 * methods directly.
 */
package com.norrarex.friendsyoyo.ui;

import com.norrarex.friendsyoyo.presentation.VoucherPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class ContactsFragment_MembersInjector
  implements MembersInjector<ShareVoucherFragment>
{
  public static void injectAnalyticsService(ShareVoucherFragment fragment, AnalyticsTracker analyticsService)
  {
    fragment.analyticsService = analyticsService;
  }
  
  public static void injectAnalyticsStrings(ShareVoucherFragment fragment, AnalyticsStrings analyticsStrings)
  {
    fragment.analyticsStrings = analyticsStrings;
  }
  
  public static void injectPresenter(ShareVoucherFragment fragment, VoucherPresenter presenter)
  {
    fragment.presenter = presenter;
  }
}
