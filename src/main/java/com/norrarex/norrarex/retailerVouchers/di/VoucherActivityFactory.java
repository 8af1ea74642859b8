/*
 * Static helper that gets the detail view for an activity through VoucherDetailModule and throws
 * NullPointerException if that view is null.
 */
package com.norrarex.norrarex.retailerVouchers.di;

import com.norrarex.norrarex.voucherdetail.VoucherDetailView;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VoucherActivityFactory implements Factory<VoucherDetailView> {
  public static VoucherDetailView proxyProvideActivity(VoucherDetailModule instance,
      DetailedVoucherAlligatorActivity activity) {
    // The module returns the activity itself, typed as VoucherDetailView.
    VoucherDetailView view = instance.provideActivity(activity);
    Preconditions.checkNotNull(view);
    return view;
  }
}
