/*
 * Error fallback for getVoucher. It runs triggerSpecificError when YoyoErrorChecks matches the
 * error, or else reports to the app-config listener if one is set. Both branches return an
 * Observable that re-emits the same error, so getVoucher's Single still fails.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class VoucherErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends Voucher>> {

    public static final VoucherErrorHandler INSTANCE = new VoucherErrorHandler();

    @Override
    public final ObservableSource<? extends Voucher> apply(Throwable error) {
        Observable observable;

        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            observable = Observable.error(error);
        } else {
            final AppUpdateListener listener = YoyoSdk.getAppConfig();
            // getAppConfig may return null; the error is then only re-emitted.
            if (listener != null) {
                listener.onUpdateFailed(error);
            }
            observable = Observable.error(error);
        }
        return observable;
    }
}
