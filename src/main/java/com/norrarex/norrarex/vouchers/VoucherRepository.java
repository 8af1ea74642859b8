/*
 * Contract for the voucher screens: fetching vouchers from the network or watching the app-wide
 * voucher cache, looking up barcodes and codes, building one-time barcode data from a session,
 * running a countdown and submitting a phone number for a voucher. The stream-returning methods
 * let callers subscribe to updates, while generateBarcodeOtp computes its result synchronously.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface VoucherRepository {

    Observable<User> getCurrentUser();

    Observable<String> getVoucherBarcode(long voucherId);

    BarcodeData generateBarcodeOtp(Session session, long voucherId);

    Single<Voucher> getVoucherById(long voucherId);

    /**
     * The default applied by VoucherRepositoryDefaults for shouldForceNetworkCall is true.
     */
    Observable<List<Voucher>> getVouchers(boolean shouldForceNetworkCall);

    Observable<List<Voucher>> getVouchersByRetailer(int retailerId);

    /**
     * millisInFuture is the total duration and countDownInterval the tick interval, both in
     * milliseconds, as handed to CountDownTimer.
     */
    Observable<Long> startCountdown(long millisInFuture, long countDownInterval);

    Observable<String> getVoucherCode(long voucherId);

    Observable<Voucher> watchVoucher(long voucherId);

    Observable<List<Voucher>> getVouchersForOrdering(ArrayList<VoucherOrdering> arrayList);

    Observable<Long> getVoucherRefreshSubject();

    io.reactivex.Completable updatePhoneNumber(long voucherId, String phoneNumber);

    // Applies the default argument of getVouchers (true) when its bit in the mask is set.
    final class VoucherRepositoryDefaults {
        /**
         * For example, a mask of 1 calls getVouchers(true) whatever z holds, a mask of 0 passes z
         * through, and a non-null last argument always throws UnsupportedOperationException.
         */
        public static Observable getVouchers(VoucherRepository voucherRepository, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            }
            return voucherRepository.getVouchers((i & 1) != 0 ? true : z);
        }
    }
}
