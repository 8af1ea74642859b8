/*
 * Acts as the error step for getTermsV2ByIds. An unauthorised error calls the app config's
 * onUpdateDownloaded and a blocked user calls onNoUpdateAvailable, each only when a config is set.
 * It has no app-update branch, and every path re-emits the original error, so nothing is recovered
 * here.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class TermsV2ListErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends DataTermsV2>> {
    public static final TermsV2ListErrorHandler instance = new TermsV2ListErrorHandler();

    @Override
    public final ObservableSource<? extends DataTermsV2> apply(Throwable error) {
        Observable<DataTermsV2> single;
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
        } else {
            // Other errors pass through untouched.
            single = Observable.error(error);
        }
        return single;
    }
}
