/*
 * Passes a lifecycle source, view, UserService and message builder to UserModule to create the
 * PasswordPresenter, then throws a NullPointerException if the module returned null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.password.PasswordPresenter;
import com.norrarex.norrarex.password.PasswordView;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

public abstract class UserModulePresenterFactory implements dagger.internal.Factory<PasswordPresenter> {
  public static PasswordPresenter providePresenter(UserModule instance,
      LifecycleEventSource provider, PasswordView view, UserService userRequester,
      MessageBuilder messageBuilder) {
    // UserModule builds a new PasswordPresenterImpl on each call, so repeated calls give distinct
    // presenters.
    PasswordPresenter presenter = instance.providePresenter(provider, view, userRequester, messageBuilder);
    dagger.internal.Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
