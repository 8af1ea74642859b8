/*
 * Static provider helper that gets the phone screen's lifecycle-event stream from
 * VerificationPhoneModule and rejects a null result.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class VerificationPhoneLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
   public static Observable<LifecycleEvent> providePhoneLifecycle(VerificationPhoneModule module, VerificationPhoneActivity activity) {
      Observable<LifecycleEvent> lifecycle = module.providePhoneLifecycle(activity);
      // Throws a NullPointerException if the @Provides method returned null, so a missing stream
      // fails at injection time.
      Preconditions.checkNotNullFromProvides(lifecycle);
      return lifecycle;
   }
}
