/*
 * Static setter that stores the given ExperimentService in VoucherPushDialog's presenter field,
 * replacing any earlier value.
 */
package com.norrarex.norrarex.voucherpush;

import com.norrarex.norrarex.location.ExperimentService;

import dagger.MembersInjector;

public abstract class VoucherPushDialogMembersInjector implements MembersInjector<VoucherPushDialog> {
  public static void injectPresenter(final VoucherPushDialog voucherPushDialog,
      final ExperimentService experimentService) {
    voucherPushDialog.presenter = experimentService;
  }
}
