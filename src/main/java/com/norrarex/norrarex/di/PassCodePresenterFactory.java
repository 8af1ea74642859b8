/*
 * Obtains the change-passcode presenter from SetPassCodeModule through a static helper, checking
 * the module's result for null before handing it back.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.passcode.ChangePasscodePresenter;
import com.norrarex.norrarex.passcode.ChangePasscodeView;
import com.norrarex.norrarex.passcode2.PassCodeInteractor;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.fragments.LifecycleEventSource;

public abstract class PassCodePresenterFactory implements dagger.internal.Factory<ChangePasscodePresenter> {
  /**
   * Each call builds a fresh ChangePasscodePresenterImpl through SetPassCodeModule; nothing here
   * caches it. Arguments are forwarded in the module's own order.
   */
  public static ChangePasscodePresenter providePresenter(SetPassCodeModule instance,
      LifecycleEventSource lifecycleProvider, ChangePasscodeView view,
      PassCodeInteractor passcodeInteractor, UserRepository userInteractor,
      MessageBuilder messageBuilder) {
    // The module alone decides how the presenter is built; every argument is passed through
    // unchanged.
    ChangePasscodePresenter presenter = instance.providePresenter(lifecycleProvider, view, passcodeInteractor, userInteractor, messageBuilder);
    // Throws NullPointerException if the module returned null, so a null presenter never reaches
    // the caller.
    dagger.internal.Preconditions.checkNotNull(presenter);
    return presenter;
  }
}
