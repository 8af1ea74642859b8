package com.norrarex.norrarex.vouchers2;

import com.norrarex.lib.io.model.yoyo.Voucher;

import h.b.l_2;

import java.util.List;

/**
 * Looks up vouchers for one retailer id and card id pair.
 */
public interface VoucherProvider {
    l_2<List<Voucher>> getVouchers(long retailerId, String cardId);
}
