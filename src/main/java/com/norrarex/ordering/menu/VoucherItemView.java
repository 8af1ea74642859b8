/*
 * Lets a voucher row show one VoucherOrdering through showVoucher.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

import org.jetbrains.annotations.NotNull;

public interface VoucherItemView {
    void showVoucher(@NotNull VoucherOrdering voucherOrdering);
}
