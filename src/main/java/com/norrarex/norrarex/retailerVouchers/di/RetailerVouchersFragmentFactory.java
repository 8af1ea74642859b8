/*
 * Static helper that asks RetailerVouchersModule for the fragment's view and throws if the result
 * is null, so callers never get a null RetailerVouchersFragmentView.
 */
package com.norrarex.norrarex.retailerVouchers.di;

import com.norrarex.norrarex.retailerVouchers.ui.RetailerVouchersFragment;
import com.norrarex.norrarex.retailerVouchers.presenter.RetailerVouchersFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RetailerVouchersFragmentFactory implements Factory<RetailerVouchersFragmentView> {
  public static RetailerVouchersFragmentView proxyProvideFragmentView(RetailerVouchersModule instance,
      RetailerVouchersFragment fragment) {
    RetailerVouchersFragmentView view = instance.provideFragmentView(fragment);
    // Dagger's Preconditions.checkNotNull throws NullPointerException here, so a null view fails
    // at injection time.
    Preconditions.checkNotNull(view);
    return view;
  }
}
