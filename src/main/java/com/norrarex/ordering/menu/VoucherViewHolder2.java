/*
 * Holds one applied-voucher row and also acts as the view of its own VoucherOrderingPresenter,
 * which the constructor creates once. When the adapter binds, the presenter passes the voucher
 * back to showVoucher. showVoucher then writes the voucher's name into the row's StandardRow body.
 */
package com.norrarex.ordering.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.ordering.R;
import com.norrarex.norrarex.components.StandardRow;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoucherViewHolder2 extends RecyclerView.ViewHolder implements VoucherItemView {
    @NotNull
    private final VoucherOrderingView presenter;

    public VoucherViewHolder2(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.presenter = (VoucherOrderingView)(new VoucherOrderingPresenter((VoucherItemView)this));
    }

    @NotNull
    public final VoucherOrderingView getPresenter() {
        return this.presenter;
    }

    /**
     * Sets only the body text; the row's visibility and its chevron handler are set by the adapter
     * right after this call.
     */
    @Override
    public void showVoucher(@NotNull VoucherOrdering voucherOrdering) {
        Intrinsics.checkNotNullParameter(voucherOrdering, "voucherOrdering");
        ((StandardRow)this.itemView.findViewById(R.id.basket_vouchers_applied_list_standard_row)).setBody(voucherOrdering.getName());
    }
}
