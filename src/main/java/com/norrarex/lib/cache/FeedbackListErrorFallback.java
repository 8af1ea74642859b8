/*
 * Error handler for getUserFeedback. Both branches re-emit the incoming error, so the subscriber
 * still fails; the handler only chooses which side effect runs first.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataUserFeedback;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class FeedbackListErrorFallback<T, R> implements Function<Throwable, ObservableSource<
        ? extends Response<
                DataUserFeedback>>> {


    public static final FeedbackListErrorFallback INSTANCE = new FeedbackListErrorFallback<>();

    @Override
    public final ObservableSource<? extends Response<DataUserFeedback>> apply(Throwable error) {
        Observable<Response<DataUserFeedback>> fallback;
        if (YoyoErrorChecks.isSpecificError(error)) {
            // Matched errors go to triggerSpecificError only; the update listener is not told.
            YoyoErrorChecks.triggerSpecificError(error);
            fallback = Observable.error(error);
        } else {
            // Other errors reach AppUpdateListener.onUpdateFailed, but only when getAppConfig
            // returns a listener.
            AppUpdateListener it = YoyoSdk.getAppConfig();
            if (it != null) {
                it.onUpdateFailed(error);
            }
            fallback = Observable.error(error);
        }
        return fallback;

    }
}
