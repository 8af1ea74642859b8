package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import h.b.l_2;

public final class VerificationPhoneLifecycleFactory implements Factory<l_2<LifecycleEvent>> {
   public static l_2<LifecycleEvent> providePhoneLifecycle(VerificationPhoneModule module, VerificationPhoneActivity activity) {
      l_2<LifecycleEvent> lifecycle = module.providePhoneLifecycle(activity);
      // Throws at injection time if the lifecycle stream is null.
      Preconditions.checkNotNullFromProvides(lifecycle);
      return lifecycle;
   }
}
