/*
 * Static provision helper that returns OrderingStatusModule's voucher list view for an
 * ApplyVouchersFragment.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.ApplyVouchersFragment;
import com.norrarex.ordering.ui.VoucherListView;

import dagger.internal.Preconditions;

public final class ProvideStatusViewFactory implements Factory<VoucherListView> {
    public static VoucherListView provideStatusView(OrderingStatusModule module, ApplyVouchersFragment fragment) {
        VoucherListView view = module.provideView(fragment);
        // Throws a NullPointerException if the module returned null.
        Preconditions.checkNotNull(view);
        return view;
    }
}
