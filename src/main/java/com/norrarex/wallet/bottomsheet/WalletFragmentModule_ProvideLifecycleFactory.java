package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.mvp.LifecycleEvent;

public final class WalletFragmentModule_ProvideLifecycleFactory implements dagger.a.c<h.b.l_2<LifecycleEvent>> {
    /**
     * Each call asks the module again; nothing is cached here, so scoping is left to the
     * component.
     */
    public static h.b.l_2<LifecycleEvent> provide(WalletFragmentModule instance, WalletBottomSheetFragment fragment) {
        h.b.l_2<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        dagger.a.g_2.e(lifecycle);
        return lifecycle;
    }
}
