/*
 * Error handler for the open-entry request: errors matching YoyoErrorChecks are handled there, and
 * the rest are reported to the configured update listener. Both paths re-emit the original error,
 * so unlike the list pipelines no cached value replaces it.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataOpenEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import kotlin.jvm.internal.Intrinsics;

final class OpenEntryErrorHandler<T, R> implements io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends Response<DataOpenEntry>>> {
    public static final OpenEntryErrorHandler INSTANCE = new OpenEntryErrorHandler();

    @Override
    public final io.reactivex.Observable<Response<DataOpenEntry>> apply(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            return io.reactivex.Observable.error(error);
        }
        AppUpdateListener appConfig = YoyoSdk.getAppConfig();
        if (appConfig != null) {
            appConfig.onUpdateFailed(error);
        }
        // The error is re-raised after reporting because no stored open entry exists to fall back
        // on.
        return io.reactivex.Observable.error(error);
    }
}
