/*
 * Wraps a list of Voucher objects as a Data payload. The constructor throws on a null list, and
 * getVouchers returns that same list reference.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataVouchers implements Data {

    @Expose
    private final List<Voucher> vouchers;

    public DataVouchers(List<Voucher> vouchers) {
        Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        this.vouchers = vouchers;
    }

    public final List<Voucher> getVouchers() {
        return this.vouchers;
    }
}
