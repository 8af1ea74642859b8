/*
 * Static setter that stores the given WithdrawConsentPresenter in WithdrawConsentDialog's
 * presenter field, replacing any earlier value.
 */
package com.norrarex.norrarex.withdrawconsent;

import dagger.MembersInjector;

public abstract class WithdrawConsentDialogMembersInjector implements MembersInjector<WithdrawConsentDialog> {
  public static void injectPresenter(final WithdrawConsentDialog withdrawConsentDialog,
      final WithdrawConsentPresenter withdrawConsentPresenter) {
    withdrawConsentDialog.presenter = withdrawConsentPresenter;
  }
}
