/*
 * Zip function that pairs the retailer's voucher list with the current user in a
 * VouchersUserDetails; one shared instance is passed to Observable.zip in showVoucherCount.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.BiFunction;

import java.util.List;

final class VouchersUserCombiner implements BiFunction<List<Voucher>, User, VouchersPresenter.VouchersUserDetails> {
    public static final VouchersUserCombiner INSTANCE = new VouchersUserCombiner();

    @Override
    public final VouchersPresenter.VouchersUserDetails apply(List<Voucher> vouchers, User user) {
        return new VouchersPresenter.VouchersUserDetails(vouchers, user);
    }
}
