/*
 * Error fallback for the share-URL stream in getVoucherCode. It runs a side effect chosen by the
 * error type and then re-emits the same error, so the stream still fails. Errors that match
 * YoyoErrorChecks.isSpecificError go to triggerSpecificError. Any other error is reported to the
 * app-config listener when one is set.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataBranchUrl;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class BranchUrlErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends Response<DataBranchUrl>>> {

    public static final BranchUrlErrorHandler INSTANCE = new BranchUrlErrorHandler();

    @Override
    public final ObservableSource<? extends Response<DataBranchUrl>> apply(Throwable error) {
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
