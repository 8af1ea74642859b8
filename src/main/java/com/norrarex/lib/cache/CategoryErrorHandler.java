/*
 * Handles a failed category fetch by reporting the error through one of two routes, then returning
 * an observable that emits that same error, so subscribers still see the failure.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.Category;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class CategoryErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends List<? extends Category>>> {

    public static final CategoryErrorHandler INSTANCE = new CategoryErrorHandler();

    @Override
    public final ObservableSource<? extends List<Category>> apply(Throwable error) {
        Observable<List<Category>> observable;
        // Errors that YoyoErrorChecks classes as specific go to its own trigger and skip the
        // update listener.
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            observable = Observable.error(error);
        } else {
            AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
            // When no listener is configured, the error is passed on without any notification.
            if (appUpdateListener != null) {
                appUpdateListener.onUpdateFailed(error);
            }

            observable = Observable.error(error);
        }
        return observable;
    }
}
