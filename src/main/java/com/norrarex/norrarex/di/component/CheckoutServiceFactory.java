/*
 * Obtains a HomeActivityInteractor from AppModule.provideWalletRepository, forwarding a Context,
 * the AppConfigService and twelve data services unchanged, then null-checks the result so that a
 * null from the module surfaces as NullPointerException here rather than at the injection site.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.AnnouncementService;
import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.d.d.api.MarketingPreferenceService;
import com.norrarex.lib.d.d.api.OrderingModuleService;
import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CheckoutServiceFactory
implements Factory<HomeActivityInteractor> {
  /**
   * Arguments are passed positionally in the order received, so any change to
   * provideWalletRepository's parameter list needs the same change here. RequesterModule has a
   * provider for every service type in this list except Context and AppConfigService; for example,
   * the PaymentCardService is a PaymentSourceRepository assembled from five payment services.
   */
  public static HomeActivityInteractor provideCheckoutService(AppModule component, Context context, AppConfigService appConfigService, ActivityService activityService, AnnouncementService announcementService, PaymentCardService paymentCardService, InAppPurchaseService inAppPurchaseService, OrderingModuleService orderingModuleService, PointsService pointsService, ReferralService referralService, RetailerService retailerService, StampCardService stampCardService, MarketingPreferenceService marketingPreferenceService, VoucherService voucherService, UserService userService) {
    HomeActivityInteractor homeActivityInteractor = component.provideWalletRepository(context, appConfigService, activityService, announcementService, paymentCardService, inAppPurchaseService, orderingModuleService, pointsService, referralService, retailerService, stampCardService, marketingPreferenceService, voucherService, userService);
    Preconditions.checkNotNull(homeActivityInteractor);
    return homeActivityInteractor;
  }
}
