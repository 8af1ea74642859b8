/*
 * Provides a LocationDataSource from AppModule.provideRegionManagerService, either through the
 * static method or through an instance whose get pulls a Context from the stored provider and
 * passes it on.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.location.LocationDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class WalletServiceFactory implements Factory<LocationDataSource> {
  private final AppModule component;
  
  /**
   * Held as a Provider so that the Context is fetched only when get runs, not at construction.
   */
  private final javax.inject.Provider<Context> contextProvider;
  
  public WalletServiceFactory(AppModule component, javax.inject.Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }
  
  public static WalletServiceFactory create(AppModule component, javax.inject.Provider<Context> contextProvider) {
    return new WalletServiceFactory(component, contextProvider);
  }
  
  public static LocationDataSource provideWalletService(AppModule component, Context context) {
    LocationDataSource locationDataSource = component.provideRegionManagerService(context);
    Preconditions.checkNotNull(locationDataSource);
    return locationDataSource;
  }
  
  /**
   * Each call fetches the Context anew and asks the module again, because nothing is cached here.
   */
  @Override
  public LocationDataSource get() {
    return provideWalletService(this.component, this.contextProvider.get());
  }
}
