/*
 * Static provider helper that gets the code screen's lifecycle-event stream from
 * VerificationCodeModule and rejects a null result.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class VerificationCodeLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
   public static Observable<LifecycleEvent> provideLifecycle(VerificationCodeModule module, VerificationCodeActivity activity) {
      Observable<LifecycleEvent> lifecycle = module.provideLifecycle(activity);
      // Throws a NullPointerException if the @Provides method returned null, so a missing stream
      // fails at injection instead of later.
      Preconditions.checkNotNullFromProvides(lifecycle);
      return lifecycle;
   }
}
