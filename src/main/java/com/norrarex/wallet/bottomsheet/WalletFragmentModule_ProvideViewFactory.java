package com.norrarex.wallet.bottomsheet;

public final class WalletFragmentModule_ProvideViewFactory implements dagger.a.c<WalletFragmentView> {
    /**
     * Each call asks the module again; nothing is cached here.
     */
    public static WalletFragmentView provide(WalletFragmentModule instance, WalletBottomSheetFragment fragment) {
        WalletFragmentView view = instance.provideView(fragment);
        dagger.a.g_2.e(view);
        return view;
    }
}
