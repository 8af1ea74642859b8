/*
 * Returns the fragment as its VoucherView after the module call, with Dagger's null check applied
 * to the result.
 */
package com.norrarex.wallet.voucher;

public abstract class VoucherFragmentModule_ProvideViewFactory implements dagger.internal.Factory<VoucherView> {
    public static VoucherView proxyProvideView(VoucherFragmentModule instance, VoucherFragment fragment) {
        VoucherView view = instance.provideView(fragment);
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}
