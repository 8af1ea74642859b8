/*
 * Static provider for the fragment's lifecycle stream. It calls
 * WalletFragmentModule.provideLifecycle and throws NullPointerException if the result is null. The
 * class is abstract, so only its static method is used.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.norrarex.mvp.LifecycleEvent;

public abstract class WalletFragmentModule_ProvideLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<LifecycleEvent>> {
    public static io.reactivex.Observable<LifecycleEvent> provide(WalletFragmentModule instance, WalletBottomSheetFragment fragment) {
        io.reactivex.Observable<LifecycleEvent> lifecycle = instance.provideLifecycle(fragment);
        dagger.internal.Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
