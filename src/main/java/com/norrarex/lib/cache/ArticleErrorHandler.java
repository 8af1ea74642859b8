/*
 * Handles a failed article fetch by reporting the error through one of two routes, then returning
 * an observable that emits that same error, so subscribers still see the failure.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.response.Article;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class ArticleErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends List<? extends Article>>> {

    public static final ArticleErrorHandler INSTANCE = new ArticleErrorHandler();

    @Override
    public final ObservableSource<? extends List<Article>> apply(Throwable error) {
        Observable<List<Article>> observable;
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
