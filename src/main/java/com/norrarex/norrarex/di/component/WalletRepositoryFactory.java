/*
 * Supplies a LocationTracker by handing the Context to AppModule.provideSharedPreferenceService;
 * Preconditions.checkNotNull turns a null result into NullPointerException, so callers never
 * receive null.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.location.LocationTracker;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class WalletRepositoryFactory implements Factory<LocationTracker> {
  public static LocationTracker provideWalletRepository(AppModule component, Context context) {
    LocationTracker locationTracker = component.provideSharedPreferenceService(context);
    Preconditions.checkNotNull(locationTracker);
    return locationTracker;
  }
}
