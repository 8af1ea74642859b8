package com.norrarex.wallet.voucher;

import com.norrarex.norrarex.mvp.LifecycleEvent;

public final class VoucherFragmentModule_ProvideLifecycleFactory implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
    public static h.b.l_2<LifecycleEvent> proxyProvideLifecycle(VoucherFragmentModule instance, VoucherFragment fragment) {
        // Each call asks the fragment for its lifecycle events stream.
        h.b.l_2<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }
}
