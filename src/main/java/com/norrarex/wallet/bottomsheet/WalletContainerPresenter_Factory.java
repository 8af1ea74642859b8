/*
 * Static provider for the container presenter. It delegates to
 * WalletProvidersModule.providePresenter with the fragment and the event source, and throws
 * NullPointerException if that returns null.
 */
package com.norrarex.wallet.bottomsheet;

public abstract class WalletContainerPresenter_Factory implements dagger.internal.Factory<WalletContainerPresenter> {
    public static WalletContainerPresenter provide(WalletProvidersModule instance,
            WalletContainerFragment fragment,
            WalletEventSource viewStrategy) {
        WalletContainerPresenter presenter = instance.providePresenter(fragment, viewStrategy);
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
