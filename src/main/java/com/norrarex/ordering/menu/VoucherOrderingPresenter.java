/*
 * Presents a voucher row: checks the voucher is non-null and forwards it unchanged to its
 * VoucherItemView, adding no formatting of its own; VoucherViewHolder2 builds it with itself as
 * the view.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoucherOrderingPresenter implements VoucherOrderingView {
    private final VoucherItemView view;

    public VoucherOrderingPresenter(@NotNull VoucherItemView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void presentVoucher(@NotNull VoucherOrdering voucherOrdering) {
        Intrinsics.checkNotNullParameter(voucherOrdering, "voucherOrdering");
        this.view.showVoucher(voucherOrdering);
    }
}
