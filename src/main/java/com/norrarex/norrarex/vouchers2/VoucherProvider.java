/*
 * Contract for fetching the vouchers for one retailer and card as an Observable list.
 */
package com.norrarex.norrarex.vouchers2;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public interface VoucherProvider {
    Observable<List<Voucher>> getVouchers(long retailerId, String cardId);
}
