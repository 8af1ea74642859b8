/*
 * Unwraps the voucher from a single-voucher response in getVoucher, after error parsing and before
 * the voucher is upserted into the table.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.response.ResponseVoucher;

import io.reactivex.functions.Function;

final class VoucherDataMapper<T, R> implements Function<ResponseVoucher<Voucher>, Voucher> {

    public static final VoucherDataMapper INSTANCE = new VoucherDataMapper();

    @Override
    public final Voucher apply(ResponseVoucher<Voucher> it) {
        return it.getData();
    }
}
