/*
 * Static provider that returns the fragment as WalletFragmentView via provideView, failing with
 * NullPointerException on a null result.
 */
package com.norrarex.wallet.bottomsheet;

public abstract class WalletFragmentModule_ProvideViewFactory implements dagger.internal.Factory<WalletFragmentView> {
    public static WalletFragmentView provide(WalletFragmentModule instance, WalletBottomSheetFragment fragment) {
        WalletFragmentView view = instance.provideView(fragment);
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}
