/*
 * Dagger's field injector for VerificationFailActivity. It keeps a provider for the android
 * injector and one for the StartupPresenter, and writes each value into the matching public field.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.startup.StartupPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class VerificationFailActivity_MembersInjector implements MembersInjector<VerificationFailActivity> {
   private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
   private final Provider<StartupPresenter> presenterProvider;

   public VerificationFailActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<StartupPresenter> presenterProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(VerificationFailActivity instance) {
      // The injector is written before the presenter, and both values are fetched from their
      // providers again on every call.
      injectAndroidInjector(instance, androidInjectorProvider.get());
      injectPresenter(instance, presenterProvider.get());
   }

   public static void injectAndroidInjector(VerificationFailActivity activity, DispatchingAndroidInjector<Object> injector) {
      activity.injector = injector;
   }

   public static void injectPresenter(VerificationFailActivity activity, StartupPresenter presenter) {
      activity.presenter = presenter;
   }
}
