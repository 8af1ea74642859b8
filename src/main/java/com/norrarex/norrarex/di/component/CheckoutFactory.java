/*
 * Obtains a CompetitionInteractor from AppModule.provideHomeRepository, passing the config service
 * and three data services straight through in the same order, and fails with NullPointerException
 * if the module returns null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.norrarex.feed.rewards.CompetitionInteractor;
import com.norrarex.norrarex.location.AppConfigService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CheckoutFactory
implements Factory<CompetitionInteractor> {
  /**
   * ActivityService, StampCardService and VoucherService each have a provider in RequesterModule;
   * AppConfigService does not.
   */
  public static CompetitionInteractor provideCheckout(AppModule component, AppConfigService appConfigService, ActivityService activityService, StampCardService stampCardService, VoucherService voucherService) {
    CompetitionInteractor competitionInteractor = component.provideHomeRepository(appConfigService, activityService, stampCardService, voucherService);
    Preconditions.checkNotNull(competitionInteractor);
    return competitionInteractor;
  }
}
