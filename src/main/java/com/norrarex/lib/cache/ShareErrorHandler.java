/*
 * Completable error fallback for redeemVoucher. A specific error triggers the YoyoErrorChecks
 * path; any other error notifies the app-config listener if one is set. Both branches return a
 * failing Completable with the same error.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

final class ShareErrorHandler<T, R> implements Function<Throwable, CompletableSource> {

    public static final ShareErrorHandler INSTANCE = new ShareErrorHandler();

    @Override
    public final CompletableSource apply(Throwable error) {
        Completable completable;

        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            completable = Completable.error(error);
        } else {
            final AppUpdateListener listener = YoyoSdk.getAppConfig();
            // getAppConfig may return null; then nothing is notified.
            if (listener != null) {
                listener.onUpdateFailed(error);
            }
            completable = Completable.error(error);
        }
        return completable;
    }
}
