/*
 * Forwards its arguments to ManageAccountModule.provideManageAccountPresenter to build the account
 * screen's PhoneNumberPresenter.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.PhoneAuthService;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.personaldetails.PhoneNumberPresenter;
import com.norrarex.norrarex.personaldetails.PhoneNumberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ManageAccountPresenterFactory implements Factory<PhoneNumberPresenter> {
   public static PhoneNumberPresenter proxyProvideAccountPresenter(ManageAccountModule instance, LifecycleEventSource provider, PhoneNumberView view, UserRepository userInteractor, PhoneAuthService verificationRequester, MessageBuilder messageBuilder, ExperimentService experimentService) {
      // Arguments keep the module's parameter order, lifecycle source first and experiment service
      // last; a null presenter raises a NullPointerException.
      return (PhoneNumberPresenter)Preconditions.checkNotNull(instance.provideManageAccountPresenter(provider, view, userInteractor, verificationRequester, messageBuilder, experimentService));
   }
}
