/*
 * Acts as the error step of the terms-by-ids stream, with the same checks as the terms handler. It
 * sorts a failure with YoyoErrorChecks, tells the SDK's AppUpdateListener when one is set, and
 * then re-emits the same error. Every branch ends in Observable.error(error), so it never recovers
 * a stream. It only adds a side effect before the failure reaches the subscriber.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.lib.io.model.yoyo.ErrorExtra;
import com.norrarex.lib.io.model.yoyo.ErrorExtraKt;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class TermsTypeErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends DataTerms>> {
    public static final TermsTypeErrorHandler instance = new TermsTypeErrorHandler();

    @Override
    public final ObservableSource<? extends DataTerms> apply(Throwable error) {
        Observable<DataTerms> single;
        // Checks run in this order and only the first match notifies; an unauthorised error calls
        // onUpdateDownloaded.
        if (YoyoErrorChecks.isUnauthorised(error)) {
            AppUpdateListener appConfig = YoyoSdk.getAppConfig();
            if (appConfig != null) {
                appConfig.onUpdateDownloaded();
            }
            single = Observable.error(error);
        } else if (YoyoErrorChecks.isUserBlocked(error)) {
            AppUpdateListener appConfig = YoyoSdk.getAppConfig();
            if (appConfig != null) {
                appConfig.onNoUpdateAvailable();
            }
            single = Observable.error(error);
        } else if (YoyoErrorChecks.isAppUpdateRequiredError(error)) {
            // Pass the update details from the error extras on to the listener
            YoyoException yoyoException = (YoyoException) (!(error instanceof YoyoException) ? null : error);
            // An error that is not a YoyoException, or that lacks an error body, an extra, or
            // extra data that converts to an AppUpdateError, passes on with no listener call.
            if (yoyoException != null) {
                ResponseError responseError = yoyoException.getError();
                if (responseError != null) {
                    ErrorExtra extra = responseError.getExtra();
                    if (extra != null) {
                        AppUpdateError appUpdateError = ErrorExtraKt.toAppUpdateError(extra);
                        if (appUpdateError != null) {
                            AppUpdateListener appConfig = YoyoSdk.getAppConfig();
                            if (appConfig != null) {
                                appConfig.onUpdateError(appUpdateError);
                            }
                        }
                    }
                }
            }
            single = Observable.error(error);
        } else {
            // Any other error passes through with no listener call.
            single = Observable.error(error);
        }
        return single;
    }
}
