/*
 * Error fallback for the voucher purchase stream. Specific errors go to
 * YoyoErrorChecks.triggerSpecificError, and other errors go to the app's AppUpdateListener when
 * one is configured.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class VouchersErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends List<? extends Voucher>>> {
    public static final VouchersErrorHandler instance = new VouchersErrorHandler();

    VouchersErrorHandler() {
    }

    @Override
    public final Observable<List<Voucher>> apply(Throwable error) {
        AppUpdateListener appConfig;
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
        } else {
            appConfig = YoyoSdk.getAppConfig();
            if (appConfig != null) {
                appConfig.onUpdateFailed(error);
            }
        }
        // The original error is always rethrown, so the voucher stream still fails and its
        // doOnNext save never runs.
        return Observable.error(error);
    }
}
