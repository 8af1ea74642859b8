/*
 * Supplies a StripeService from RequesterModule.provideStripeRequesterImpl, a new
 * StripeTokenRepository per call, with Preconditions.checkNotNull rejecting a null result by
 * NullPointerException.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.StripeService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StripeRequesterFactory implements Factory<StripeService> {
  public static StripeService provideStripeRequester(RequesterModule module) {
    StripeService service = module.provideStripeRequesterImpl();
    Preconditions.checkNotNull(service);
    return service;
  }
}
