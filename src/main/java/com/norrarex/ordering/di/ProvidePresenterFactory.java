package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.AllergenInfoFragment;
import com.norrarex.ordering.voucherentry.VoucherEntryPresenter;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvidePresenterFactory implements c<VoucherEntryPresenter> {
    /**
     * Returns the presenter from providePresenter, so a new VoucherEntryPresenterImpl is created
     * per call.
     */
    public static VoucherEntryPresenter provideListPresenter(ListFragmentModule module, AllergenInfoFragment fragment) {
        VoucherEntryPresenter presenter = module.providePresenter(fragment);
        g_2.e(presenter);
        return presenter;
    }
}
