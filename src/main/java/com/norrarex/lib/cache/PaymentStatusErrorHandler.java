/*
 * Error fallback for the PBBA payment-status stream. A specific error goes to
 * YoyoErrorChecks.triggerSpecificError; any other error goes to the app's AppUpdateListener when
 * one is configured.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class PaymentStatusErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends DataPbbaPaymentStatus>> {
    public static final PaymentStatusErrorHandler instance = new PaymentStatusErrorHandler();

    PaymentStatusErrorHandler() {
    }

    @Override
    public final Observable<DataPbbaPaymentStatus> apply(Throwable error) {
        AppUpdateListener appConfig;
        // The branching matches the payment and voucher handlers; only the emitted type differs.
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
        } else {
            appConfig = YoyoSdk.getAppConfig();
            if (appConfig != null) {
                appConfig.onUpdateFailed(error);
            }
        }
        // The error is always rethrown, so the status stream fails and nothing is emitted in place
        // of the status.
        return Observable.error(error);
    }
}
