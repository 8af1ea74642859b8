/*
 * Declares the wallet's three streams, vouchers, points and stamp cards, each emitting whole
 * lists.
 */
package com.norrarex.norrarex.wallet2;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public interface WalletSource {
    Observable<List<Voucher>> getVouchers();

    Observable<List<Points>> getPoints();

    Observable<List<StampCard>> getStampCards();
}
