package com.norrarex.wallet.bottomsheet;

public final class WalletContainerPresenter_Factory implements dagger.a.c<WalletContainerPresenter> {
    /**
     * Each call asks the module again; nothing is cached here.
     */
    public static WalletContainerPresenter provide(WalletProvidersModule instance,
            WalletContainerFragment fragment,
            WalletEventSource viewStrategy) {
        WalletContainerPresenter presenter = instance.providePresenter(fragment, viewStrategy);
        dagger.a.g_2.e(presenter);
        return presenter;
    }
}
