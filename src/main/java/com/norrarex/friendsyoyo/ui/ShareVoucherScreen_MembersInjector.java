/*
 * Static helpers that write an analytics tracker, analytics strings, a ContactsPresenter and a
 * ShareVoucherView into a ShareVoucherFriendsFragment's fields. The class is abstract and defines
 * no injectMembers, so only the static helpers are called.
 */
package com.norrarex.friendsyoyo.ui;

import com.norrarex.friendsyoyo.presentation.ContactsPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class ShareVoucherScreen_MembersInjector
  implements MembersInjector<ShareVoucherFriendsFragment>
{
  public static void injectAnalyticsService(ShareVoucherFriendsFragment fragment, AnalyticsTracker analyticsService)
  {
    fragment.analyticsService = analyticsService;
  }
  
  public static void injectAnalyticsStrings(ShareVoucherFriendsFragment fragment, AnalyticsStrings analyticsStrings)
  {
    fragment.analyticsStrings = analyticsStrings;
  }
  
  /**
   * Writes the given ContactsPresenter into the fragment's presenter field.
   */
  public static void injectAppConfig(ShareVoucherFriendsFragment fragment, ContactsPresenter presenter)
  {
    fragment.presenter = presenter;
  }
  
  /**
   * Gives the fragment the ShareVoucherView whose loadShareDetails and showFriendsView it can call
   * on its host.
   */
  public static void injectListener(ShareVoucherFriendsFragment fragment, ShareVoucherView shareVoucherView)
  {
    fragment.shareVoucherView = shareVoucherView;
  }
}
