package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ActivityService;

import dagger.a.g_2;
import dagger.internal.Factory;

public final class ActivityServiceFactory implements Factory<ActivityService> {
  /**
   * Supplies ActivityService through provideActivityService, which returns a new
   * EntryRepositoryImpl on each call. CheckoutFactory and CheckoutServiceFactory take this type
   * too.
   */
  public static ActivityService provideActivityService(RequesterModule module) {
    ActivityService activityService = module.provideActivityService();
    g_2.e(activityService);
    return activityService;
  }
}
