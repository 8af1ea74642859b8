/*
 * Static hook that returns the module's view for a dialog, which is the dialog itself, after a
 * Preconditions null check.
 */
package com.norrarex.norrarex.withdrawconsent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WithdrawConsentModuleProvideViewFactory implements Factory<WithdrawConsentView> {
  public static WithdrawConsentView proxyProvideView(WithdrawConsentModule instance,
      WithdrawConsentDialog fragment) {
    WithdrawConsentView view = instance.provideView(fragment);
    Preconditions.checkNotNull(view);
    return view;
  }
}
