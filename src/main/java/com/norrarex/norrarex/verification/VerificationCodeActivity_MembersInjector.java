/*
 * Dagger's field injector for VerificationCodeActivity. It keeps one Provider per injected field
 * and, in injectMembers, pulls a value from each and assigns it to the activity's public field.
 * The static inject methods each do a single assignment and can also be called on their own. The
 * fields must be public because these writes come from another class.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.verification.phone.CodeVerificationPresenter;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.ExperimentService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class VerificationCodeActivity_MembersInjector implements MembersInjector<VerificationCodeActivity> {
   private final Provider<Navigator> appNavigatorProvider;
   private final Provider<ExperimentService> trackerProvider;
   private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
   private final Provider<CodeVerificationPresenter> presenterProvider;

   /**
    * Only stores the providers; nothing is resolved until injectMembers runs.
    */
   public VerificationCodeActivity_MembersInjector(Provider<Navigator> appNavigatorProvider, Provider<ExperimentService> trackerProvider, Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<CodeVerificationPresenter> presenterProvider) {
      this.appNavigatorProvider = appNavigatorProvider;
      this.trackerProvider = trackerProvider;
      this.injectorProvider = injectorProvider;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(VerificationCodeActivity instance) {
      // Each call asks every provider again, so whether the activity gets a shared or a new
      // instance depends on how each provider is scoped. The four writes follow the order in which
      // the fields are declared.
      injectAppNavigator(instance, appNavigatorProvider.get());
      injectTracker(instance, trackerProvider.get());
      injectAndroidInjector(instance, injectorProvider.get());
      injectPresenter(instance, presenterProvider.get());
   }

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
