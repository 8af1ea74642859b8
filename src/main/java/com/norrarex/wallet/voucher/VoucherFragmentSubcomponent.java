/*
 * Subcomponent that injects one VoucherFragment; the fragment is bound as an instance through the
 * factory, and VoucherFragmentModule's providers take it as their argument.
 */
package com.norrarex.wallet.voucher;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        VoucherFragmentModule.class
})
public interface VoucherFragmentSubcomponent extends AndroidInjector<VoucherFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VoucherFragment> {
        @Override
        AndroidInjector<VoucherFragment> create(@BindsInstance VoucherFragment instance);
    }
}
