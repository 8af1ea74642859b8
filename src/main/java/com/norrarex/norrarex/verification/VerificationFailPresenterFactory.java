package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.startup.StartupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class VerificationFailPresenterFactory implements Factory<StartupPresenter> {
   public static StartupPresenter provideFailPresenter(VerificationFailModule module, VerificationFailActivity activity) {
      StartupPresenter presenter = module.provideFailPresenter(activity);
      // Throws at injection if the module returns null.
      Preconditions.checkNotNullFromProvides(presenter);
      return presenter;
   }
}
