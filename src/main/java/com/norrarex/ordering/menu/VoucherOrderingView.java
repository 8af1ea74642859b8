/*
 * Defines the Clearable presenter contract that VouchersAppliedAdapter calls once per bind with
 * the voucher at that position.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.viewholders.Clearable;

import org.jetbrains.annotations.NotNull;

public interface VoucherOrderingView extends Clearable {
    void presentVoucher(@NotNull VoucherOrdering voucherOrdering);
}
