/*
 * Obtains the lifecycle stream from the module and fails with a NullPointerException through
 * Dagger's check if the fragment returns null, so the presenter never receives a null stream.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.norrarex.mvp.LifecycleEvent;

public abstract class VoucherFragmentModule_ProvideLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
    public static io.reactivex.Observable<LifecycleEvent> proxyProvideLifecycle(VoucherFragmentModule instance, VoucherFragment fragment) {
        io.reactivex.Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
