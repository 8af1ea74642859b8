/*
 * Error handler for the content-flag request in getContentFlagsById. Errors that
 * YoyoErrorChecks.isSpecificError accepts go to triggerSpecificError and are re-emitted, so the
 * subscriber still fails.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.YoyoSdk;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class CacheFallbackOnErrorB<T, R> implements Function<Throwable, ObservableSource<? extends List<? extends ContentFlag>>> {

    public static final CacheFallbackOnErrorB INSTANCE = new CacheFallbackOnErrorB<>();

    @Override
    public final ObservableSource<? extends List<ContentFlag>> apply(Throwable error) {
        Observable<List<ContentFlag>> fallback;
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            fallback = Observable.error(error);
        } else {
            AppUpdateListener it = YoyoSdk.getAppConfig();
            // When getAppConfig returns null, nothing is told of the failure, but the fallback
            // below still runs.
            if (it != null) {
                it.onUpdateFailed(error);
            }
            // Other errors are swallowed and replaced by a database read, which emits the stored
            // flags or simply completes if the query fails.
            fallback = Observable.create(new CachedFlagsErrorSource<List<ContentFlag>>());


        }
        return fallback;
    }
}
