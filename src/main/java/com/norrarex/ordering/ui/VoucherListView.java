/*
 * View contract for showing a list of vouchers and for applying one picked by its numeric id.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.ArrayList;

public interface VoucherListView {

    public void showVouchers(ArrayList<Voucher> vouchers);

    public void applyVoucherById(long voucherId);
}
