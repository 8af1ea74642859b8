/*
 * Adapter entry wrapping one Voucher and a highlighted flag. It reports the VOUCHER view type and
 * binds by passing itself and the first/last flags to the presenter's bindVoucher.
 */
package com.norrarex.norrarex.retailerVouchers.adapters;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter;

public final class VoucherItem implements AdapterItem {


    private final Voucher voucher;
    /**
     * Kept for the presenter to read through isHighlighted; this class does not use it itself.
     */
    private final boolean highlighted;


    public VoucherItem(Voucher voucher, boolean highlighted) {
        this.voucher = voucher;
        this.highlighted = highlighted;
    }

    public final Voucher getVoucher() {
        return this.voucher;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public ItemType getType() {
        return ItemType.VOUCHER;
    }

    public void bind(VoucherDetailPresenter binder, boolean isFirst, boolean isLast) {
        binder.bindVoucher(this, isFirst, isLast);
    }


}
