/*
 * Dagger members injector for ShareVoucherPermissionFragment in which each static method assigns
 * one dependency to the fragment's matching public field. injectMembers itself does nothing, so
 * the fields are populated only when something calls the static methods.
 */
package com.norrarex.friendsyoyo.ui;

import com.norrarex.friendsyoyo.presentation.ShareFragmentPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public final class ShareVoucherPermissionFragmentInjector implements MembersInjector<ShareVoucherPermissionFragment> {
   /**
    * Each setter writes straight to the field with no check, so a null argument leaves the
    * fragment holding a null dependency that its lifecycle methods later dereference.
    */
   public static void injectAnalyticsService(ShareVoucherPermissionFragment fragment, AnalyticsTracker analyticsService) {
      fragment.analyticsService = analyticsService;
   }

   public static void injectAnalyticsStrings(ShareVoucherPermissionFragment fragment, AnalyticsStrings analyticsStrings) {
      fragment.analyticsStrings = analyticsStrings;
   }

   public static void injectSharePresenter(ShareVoucherPermissionFragment fragment, ShareFragmentPresenter presenter) {
      fragment.presenter = presenter;
   }

   public static void injectShareVoucherView(ShareVoucherPermissionFragment fragment, ShareVoucherView shareVoucherView) {
      fragment.shareVoucherView = shareVoucherView;
   }

   @Override
   public void injectMembers(ShareVoucherPermissionFragment fragment) {
      // Members are injected through the static methods above.
   }
}
