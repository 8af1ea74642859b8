/*
 * Error fallback for the PBBA payment stream. A specific error goes to
 * YoyoErrorChecks.triggerSpecificError; any other error goes to the app's AppUpdateListener when
 * one is configured.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class PaymentErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends DataPbbaPayment>> {
    public static final PaymentErrorHandler instance = new PaymentErrorHandler();

    PaymentErrorHandler() {
    }

    @Override
    public final Observable<DataPbbaPayment> apply(Throwable error) {
        AppUpdateListener appConfig;
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
        } else {
            appConfig = YoyoSdk.getAppConfig();
            if (appConfig != null) {
                appConfig.onUpdateFailed(error);
            }
        }
        // Both branches rethrow, so the subscriber always receives the original error and this
        // handler only adds the side effect.
        return Observable.error(error);
    }
}
