/*
 * Static helper that gets the activity's lifecycle event Observable through VoucherDetailModule
 * and throws NullPointerException if that Observable is null.
 */
package com.norrarex.norrarex.retailerVouchers.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public abstract class VoucherLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
  public static Observable<LifecycleEvent> proxyProvideLifecycle(VoucherDetailModule instance,
      DetailedVoucherAlligatorActivity activity) {
    Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(activity);
    // The null check makes a missing stream fail here, at injection, rather than when something
    // later subscribes to it.
    Preconditions.checkNotNull(lifecycle);
    return lifecycle;
  }
}
