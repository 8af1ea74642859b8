package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.startup.StartupPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns the public fields directly, so they must remain non-private.
 */
public final class VerificationFailActivity_MembersInjector implements MembersInjector<VerificationFailActivity> {
   public static void injectAndroidInjector(VerificationFailActivity activity, DispatchingAndroidInjector<Object> injector) {
      activity.injector = injector;
   }

   public static void injectPresenter(VerificationFailActivity activity, StartupPresenter presenter) {
      activity.presenter = presenter;
   }
}
