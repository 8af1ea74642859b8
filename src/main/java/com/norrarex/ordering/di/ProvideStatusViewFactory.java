package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.ApplyVouchersFragment;
import com.norrarex.ordering.ui.VoucherListView;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvideStatusViewFactory implements c<VoucherListView> {
    /**
     * Returns the ApplyVouchersFragment itself as the VoucherListView.
     */
    public static VoucherListView provideStatusView(OrderingStatusModule module, ApplyVouchersFragment fragment) {
        VoucherListView view = module.provideView(fragment);
        g_2.e(view);
        return view;
    }
}
