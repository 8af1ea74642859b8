package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import h.b.l_2;

public final class VerificationCodeLifecycleFactory implements Factory<l_2<LifecycleEvent>> {
   public static l_2<LifecycleEvent> provideLifecycle(VerificationCodeModule module, VerificationCodeActivity activity) {
      l_2<LifecycleEvent> lifecycle = module.provideLifecycle(activity);
      // Throws if the activity returns null, so the failure surfaces at injection rather than at
      // first use.
      Preconditions.checkNotNullFromProvides(lifecycle);
      return lifecycle;
   }
}
