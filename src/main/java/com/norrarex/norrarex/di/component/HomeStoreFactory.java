/*
 * Produces an AuthService by feeding the SessionService from its provider into
 * AppModule.provideSessionRepository. The SessionService is fetched on each get and no AuthService
 * is kept, so every call reaches the module.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.norrarex.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeStoreFactory implements Factory<AuthService> {
  private final AppModule module;

  private final Provider<SessionService> requesterProvider;

  public HomeStoreFactory(AppModule module, Provider<SessionService> requesterProvider) {
    this.module = module;
    this.requesterProvider = requesterProvider;
  }

  /**
   * A null from the module fails at once with NullPointerException.
   */
  public static AuthService provideHomeStore(AppModule module, SessionService requester) {
    return Preconditions.checkNotNullFromProvides(module.provideSessionRepository(requester));
  }

  @Override
  public AuthService get() {
    return provideHomeStore(module, requesterProvider.get());
  }
}
