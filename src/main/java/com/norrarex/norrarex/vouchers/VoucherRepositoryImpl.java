/*
 * Implements the voucher repository over two sources: a remote VoucherService for barcodes, codes,
 * single vouchers, voucher lists and redemption, and the process-wide AppDataCache. The cache's
 * voucher stream is mapped through RetailerVoucherFilter, VoucherByIdMapper or
 * VoucherOrderingFilter, so callers see every cache update already filtered. AppConfigService
 * supplies the refresh stream passed with each voucher list request. One-time barcode data is
 * built locally from the session's seed and token, and countdowns come from CountdownEmitter.
 */
package com.norrarex.norrarex.vouchers;

import android.util.Base64;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class VoucherRepositoryImpl implements VoucherRepository {

    private final AppConfigService appConfigService;
    private final VoucherService vouchersRequester;

    public VoucherRepositoryImpl(AppConfigService appConfigService,
            VoucherService vouchersRequester) {
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(vouchersRequester, "vouchersRequester");
        this.appConfigService = appConfigService;
        this.vouchersRequester = vouchersRequester;
    }

    @Override
    public Observable<User> getCurrentUser() {
        // Returns the stream held by the shared cache instance, so all callers observe the same
        // source.
        return AppDataCache.INSTANCE.getUserSubject();
    }

    @Override
    public Observable<String> getVoucherBarcode(long voucherId) {
        return vouchersRequester.getVoucherCode(voucherId);
    }

    @Override
    public BarcodeData generateBarcodeOtp(Session session, long voucherId) {
        Intrinsics.checkParameterIsNotNull(session, "session");
        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException,
        // so a bad seed fails here before any barcode is built.
        byte[] decode = Base64.decode(session.getBarcodeOtpSeedBase64(), 0);
        BarcodeData.Factory factory = BarcodeData.factory;
        long barcodeToken = session.getBarcodeToken();
        Intrinsics.checkExpressionValueIsNotNull(decode, "sessionSecret");
        return factory.createVoucher(barcodeToken, voucherId, decode);
    }

    @Override
    public Single<Voucher> getVoucherById(long voucherId) {
        return vouchersRequester.getVoucher(voucherId);
    }

    @Override
    public Observable<List<Voucher>> getVouchers(boolean shouldForceNetworkCall) {
        // Mask 6 (binary 110) marks the second and third arguments as omitted, so the false and
        // null here give way to the service defaults; "VoucherDetail", the force flag and the
        // refresh subject are passed as given.
        return VoucherService.VoucherDefaults.getVouchers$default(vouchersRequester, "VoucherDetail", false,
                null, shouldForceNetworkCall, appConfigService.getLongSubject(), 6, null);
    }

    @Override
    public Observable<List<Voucher>> getVouchersByRetailer(int retailerId) {
        // The filter runs again on every cache emission, so the result tracks cache changes rather
        // than being a one-off snapshot.
        Observable map = AppDataCache.INSTANCE.getVouchers().map(new RetailerVoucherFilter(retailerId));
        // Verifies that map returned non-null; the string is only the message used if that check
        // fails.
        Intrinsics.checkExpressionValueIsNotNull(map, "DemSubjects.vouchersSubj\u2026          }\n            }");
        return map;
    }

    @Override
    public Observable<Long> startCountdown(long millisInFuture, long countDownInterval) {
        // Observable.create runs the emitter once per subscriber, so two subscribers get two
        // independent timers.
        Observable<Long> create = Observable.create(new CountdownEmitter(millisInFuture, countDownInterval));
        Intrinsics.checkExpressionValueIsNotNull(create, "Observable.create<Long> \u2026  timer.start()\n        }");
        return create;
    }

    @Override
    public Observable<String> getVoucherCode(long voucherId) {
        // Same service call as getVoucherBarcode.
        return vouchersRequester.getVoucherCode(voucherId);
    }

    @Override
    public Observable<Voucher> watchVoucher(long voucherId) {
        // For each cache update, emits the matching voucher as chosen by VoucherByIdMapper.
        Observable map = AppDataCache.INSTANCE.getVouchers().map(new VoucherByIdMapper(voucherId));
        Intrinsics.checkExpressionValueIsNotNull(map, "DemSubjects.vouchersSubj\u2026          }\n            }");
        return map;
    }

    @Override
    public Observable<List<Voucher>> getVouchersForOrdering(ArrayList<VoucherOrdering> orderingVoucherListToApply) {
        Intrinsics.checkParameterIsNotNull(orderingVoucherListToApply, "orderingVoucherListToApply");
        Observable map = AppDataCache.INSTANCE.getVouchers().map(new VoucherOrderingFilter(orderingVoucherListToApply));
        Intrinsics.checkExpressionValueIsNotNull(map, "DemSubjects.vouchersSubj\u2026rtedBy { it.expiresAt } }");
        return map;
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<Long> getVoucherRefreshSubject() {
        // The return type narrows the interface's Observable to BehaviorSubject, giving callers of
        // this class access to the cache subject itself.
        return AppDataCache.INSTANCE.getLongSubject();
    }

    @Override
    public io.reactivex.Completable updatePhoneNumber(long voucherId, String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        // The service takes the phone number first and the voucher id second, the reverse of this
        // method's order.
        return vouchersRequester.redeemVoucher(phoneNumber, voucherId);
    }
}
