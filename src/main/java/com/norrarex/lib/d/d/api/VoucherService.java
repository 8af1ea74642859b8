package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherFeatures;

import java.util.List;

public interface VoucherService {
    io.reactivex.Single<Voucher> getVoucher(long voucherId);

    io.reactivex.Observable<String> getVoucherCode(long voucherId);

    io.reactivex.Observable<List<Voucher>> getVouchers(String status, boolean includeInvalid, Long retailerId, boolean includeDeemed, VoucherFeatures voucherFeatures);

    io.reactivex.Completable redeemVoucher(String phoneNumber, long voucherId);

    void saveVouchers(List<Voucher> vouchers);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class VoucherDefaults {
        public static io.reactivex.Observable getVouchers$default(VoucherService voucherService, String status, boolean includeInvalid, Long retailerId, boolean includeDeemed, VoucherFeatures voucherFeatures, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            }
            // Bit 2 sets the first boolean to false, bit 4 nulls the Long, bit 8 sets the second
            // boolean to true and bit 16 nulls the features. The string never defaults. Mask 10
            // gives (status, false, retailerId, true, voucherFeatures).
            return voucherService.getVouchers(status, (mask & 2) != 0 ? false : includeInvalid, (mask & 4) != 0 ? null : retailerId, (mask & 8) != 0 ? true : includeDeemed, (mask & 16) != 0 ? null : voucherFeatures);
        }
    }
}
