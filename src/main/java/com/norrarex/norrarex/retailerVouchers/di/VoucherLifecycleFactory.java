package com.norrarex.norrarex.retailerVouchers.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import h.b.l_2;

/**
 * Static helper for direct calls. It invokes the module's provider and passes the result through
 * Preconditions.e before returning it.
 */
public final class VoucherLifecycleFactory implements Factory<l_2<LifecycleEvent>> {
  public static l_2<LifecycleEvent> proxyProvideLifecycle(VoucherDetailModule instance,
      DetailedVoucherAlligatorActivity activity) {
    l_2<LifecycleEvent> lifecycle = instance.provideLifecycle(activity);
    Preconditions.e(lifecycle);
    return lifecycle;
  }
}
