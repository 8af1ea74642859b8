package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.verification.phone.PhoneNumberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class VerificationPhoneViewFactory implements Factory<PhoneNumberView> {
   public static PhoneNumberView providePhoneView(VerificationPhoneModule module, VerificationPhoneActivity activity) {
      PhoneNumberView view = module.providePhoneView(activity);
      // Throws at injection time if the module returns null.
      Preconditions.checkNotNullFromProvides(view);
      return view;
   }
}
