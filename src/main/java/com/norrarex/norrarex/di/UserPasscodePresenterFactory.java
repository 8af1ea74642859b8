/*
 * Passes a lifecycle source, EmailView, UserRepository and message builder to ChangeEmailModule to
 * get an EmailPresenter, throwing a NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.account.email.EmailPresenter;
import com.norrarex.norrarex.account.email.EmailView;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

public abstract class UserPasscodePresenterFactory implements dagger.internal.Factory<EmailPresenter> {
  public static EmailPresenter providePresenter(ChangeEmailModule instance,
      LifecycleEventSource lifecycleProvider, EmailView view, UserRepository userInteractor,
      MessageBuilder messageBuilder) {
    // Whatever ChangeEmailModule returns is passed through unchanged once it passes the null
    // check.
    EmailPresenter presenter = instance.providePresenter(lifecycleProvider, view, userInteractor, messageBuilder);
    dagger.internal.Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
