/*
 * Supplies a UserService from RequesterModule.provideCardRequesterImpl, a new UserRepositoryImpl
 * per call, rejecting a null result with NullPointerException via Preconditions.checkNotNull.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.UserService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CardRequesterFactory
implements Factory<UserService> {
  public static UserService provideCardRequester(RequesterModule module) {
    UserService userService = module.provideCardRequesterImpl();
    Preconditions.checkNotNull(userService);
    return userService;
  }
}
