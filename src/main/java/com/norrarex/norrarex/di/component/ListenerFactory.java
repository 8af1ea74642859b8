/*
 * Produces a StudentVerificationService from a MembershipService and a UserService, which are
 * passed to AppModule.provideStudentVerificationRepository. Both providers are read only when get
 * runs, and each get builds through the module again.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.MembershipService;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.norrarex.student.StudentVerificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListenerFactory implements Factory<StudentVerificationService> {
  private final AppModule module;

  private final Provider<MembershipService> requesterProvider;

  private final Provider<UserService> requester2Provider;

  public ListenerFactory(
      AppModule module,
      Provider<MembershipService> requesterProvider,
      Provider<UserService> requester2Provider) {
    this.module = module;
    this.requesterProvider = requesterProvider;
    this.requester2Provider = requester2Provider;
  }

  /**
   * The arguments follow the module's parameter order, membership service first and user service
   * second. A null result throws NullPointerException.
   */
  public static StudentVerificationService provideListener(
      AppModule module, MembershipService requester, UserService requester2) {
    return Preconditions.checkNotNullFromProvides(
        module.provideStudentVerificationRepository(requester, requester2));
  }

  @Override
  public StudentVerificationService get() {
    return provideListener(module, requesterProvider.get(), requester2Provider.get());
  }
}
