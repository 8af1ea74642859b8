/*
 * Entries of the voucher list implement this so each can report its view type and bind itself to a
 * presenter, given first and last position flags.
 */
package com.norrarex.norrarex.retailerVouchers.adapters;

import com.norrarex.norrarex.retailerVouchers.presenter.VoucherDetailPresenter;

public interface AdapterItem {

    void bind(VoucherDetailPresenter voucherDetailPresenter, boolean isFirst, boolean isLast);

    ItemType getType();
}
