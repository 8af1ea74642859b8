/*
 * Supplies a PointsService that RequesterModule.providePointsService builds from a VoucherService,
 * so a VoucherService must be resolvable before a points service can be made.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.lib.d.d.api.VoucherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestFactory implements Factory<PointsService> {
  private final RequesterModule module;

  private final Provider<VoucherService> requesterProvider;

  public RequestFactory(RequesterModule module, Provider<VoucherService> requesterProvider) {
    this.module = module;
    this.requesterProvider = requesterProvider;
  }

  /**
   * Each call builds through the module again, and a null result throws NullPointerException
   * rather than being passed on.
   */
  public static PointsService provideRequest(RequesterModule module, VoucherService requester) {
    return Preconditions.checkNotNullFromProvides(module.providePointsService(requester));
  }

  @Override
  public PointsService get() {
    return provideRequest(module, requesterProvider.get());
  }
}
