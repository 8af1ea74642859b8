package com.norrarex.norrarex.wallet2;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import h.b.l_2;

import java.util.List;

/**
 * Wallet data streams for vouchers, points and stamp cards.
 */
public interface WalletSource {
    l_2<List<Voucher>> getVouchers();

    l_2<List<Points>> getPoints();

    l_2<List<StampCard>> getStampCards();
}
