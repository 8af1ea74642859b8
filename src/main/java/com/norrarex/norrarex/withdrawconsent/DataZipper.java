/*
 * Combines one list each of points, stamp cards and vouchers into a Triple; it serves as the zip
 * function in WithdrawConsentPresenterImpl.loadLoyaltyData. The shared INSTANCE holds no state,
 * and each list is checked non-null and passed on unchanged in the same order.
 */
package com.norrarex.norrarex.withdrawconsent;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function3;

import java.util.List;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

final class DataZipper<T1, T2, T3, R> implements Function3<List<Points>, List<StampCard>, List<Voucher>, Triple<List<Points>, List<StampCard>, List<Voucher>>> {
    public static final DataZipper INSTANCE = new DataZipper();

    DataZipper() {
    }

    @Override
    public final Triple<List<Points>, List<StampCard>, List<Voucher>> apply(List<Points> points, List<StampCard> stamps, List<Voucher> vouchers) {
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(stamps, "stamps");
        Intrinsics.checkNotNullParameter(vouchers, "vouchers");
        return new Triple<>(points, stamps, vouchers);
    }
}
