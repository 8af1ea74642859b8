/*
 * Mapper for RxJava map that reduces a voucher purchase response to its voucher list via getData()
 * and then getVouchers(). A null data object throws inside map and arrives as onError.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

final class VouchersExtractor<T, R> implements Function<Response<DataVouchers>, List<? extends Voucher>> {
    public static final VouchersExtractor instance = new VouchersExtractor();

    VouchersExtractor() {
    }

    @Override
    public final List<Voucher> apply(Response<DataVouchers> response) {
        return response.getData().getVouchers();
    }
}
