/*
 * Static provision helper that builds the voucher entry presenter through ListFragmentModule.
 * Preconditions.checkNotNull throws a NullPointerException on a null result.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.AllergenInfoFragment;
import com.norrarex.ordering.voucherentry.VoucherEntryPresenter;

import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<VoucherEntryPresenter> {
    public static VoucherEntryPresenter provideListPresenter(ListFragmentModule module, AllergenInfoFragment fragment) {
        VoucherEntryPresenter presenter = module.providePresenter(fragment);
        // Keeps a null presenter out of the fragment's injected fields.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}
