/*
 * Supplies an ActivityService by calling RequesterModule.provideActivityService, which builds a
 * fresh EntryRepositoryImpl; a null result would raise NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ActivityService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ActivityServiceFactory implements Factory<ActivityService> {
  public static ActivityService provideActivityService(RequesterModule module) {
    ActivityService activityService = module.provideActivityService();
    Preconditions.checkNotNull(activityService);
    return activityService;
  }
}
