package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.verification.phone.CodeVerificationPresenter;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.ExperimentService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class VerificationCodeActivity_MembersInjector implements MembersInjector<VerificationCodeActivity> {
   public static void injectAppNavigator(VerificationCodeActivity activity, Navigator appNavigator) {
      activity.appNavigator = appNavigator;
   }

   public static void injectTracker(VerificationCodeActivity activity, ExperimentService tracker) {
      activity.tracker = tracker;
   }

   public static void injectAndroidInjector(VerificationCodeActivity activity, DispatchingAndroidInjector<Object> injector) {
      activity.injector = injector;
   }

   public static void injectPresenter(VerificationCodeActivity activity, CodeVerificationPresenter presenter) {
      activity.presenter = presenter;
   }
}
