package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherFeatures;

import java.util.List;

public interface VoucherService {
    io.reactivex.Single<Voucher> getVoucher(long j);

    io.reactivex.Observable<String> getVoucherCode(long j);

    io.reactivex.Observable<List<Voucher>> getVouchers(String str, boolean z, Long l, boolean z2, VoucherFeatures voucherFeatures);

    io.reactivex.Completable redeemVoucher(String str, long j);

    void saveVouchers(List<Voucher> list);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class VoucherDefaults {
        public static io.reactivex.Observable getVouchers$default(VoucherService voucherService, String str, boolean z, Long l, boolean z2, VoucherFeatures voucherFeatures, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            }
            // Bit 2 sets the first boolean to false, bit 4 nulls the Long, bit 8 sets the second
            // boolean to true and bit 16 nulls the features. The string never defaults. Mask 10
            // gives (str, false, l, true, voucherFeatures).
            return voucherService.getVouchers(str, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : l, (i & 8) != 0 ? true : z2, (i & 16) != 0 ? null : voucherFeatures);
        }
    }
}
