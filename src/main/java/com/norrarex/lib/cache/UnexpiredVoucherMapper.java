/*
 * Unwraps the voucher list from a server response and keeps only vouchers that have not yet
 * expired. getVouchers runs this before writing the list to the table.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

final class UnexpiredVoucherMapper<T, R> implements Function<Response<DataVouchers>, List<? extends Voucher>> {

    public static final UnexpiredVoucherMapper INSTANCE = new UnexpiredVoucherMapper();

    @Override
    public final List<Voucher> apply(Response<DataVouchers> it) {
        List<? extends Voucher> vouchers = it.getData().getVouchers();
        Collection filtered = new ArrayList();

        for (Object element : vouchers) {
            Date expiresAt = ((Voucher) element).getExpiresAt();
            // No expiry date means the voucher is kept. Otherwise it is kept only if strictly
            // after now, so one expiring exactly now is dropped. A fresh Date is taken per
            // element.
            boolean notExpired = expiresAt != null ? expiresAt.after(new Date()) : true;
            if (notExpired) {
                filtered.add(element);
            }
        }

        // Always a new list, even when every voucher passes.
        return (List) filtered;
    }
}
