/*
 * Supplies a UserRepository built by AppModule.provideProfileRepository from the UserService its
 * provider yields; the service is resolved at each get and the repository is not cached here.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.norrarex.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<UserService> requesterProvider;

  public PresenterFactory(AppModule module, Provider<UserService> requesterProvider) {
    this.module = module;
    this.requesterProvider = requesterProvider;
  }

  /**
   * Static form for callers that already hold the service; a null from the module throws
   * NullPointerException.
   */
  public static UserRepository providePresenter(AppModule module, UserService requester) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(requester));
  }

  @Override
  public UserRepository get() {
    return providePresenter(module, requesterProvider.get());
  }
}
