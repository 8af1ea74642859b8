package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.verification.phone.CodeVerificationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static helpers; Dagger generates the real factory or injector
public abstract class VerificationCodeViewFactory implements Factory<CodeVerificationView> {
   public static CodeVerificationView provideVerificationCodeView(VerificationCodeModule module, VerificationCodeActivity activity) {
      CodeVerificationView view = module.provideVerificationCodeView(activity);
      // Fails at injection on null. The activity itself is the view, so this passes once injection
      // runs.
      Preconditions.checkNotNullFromProvides(view);
      return view;
   }
}
