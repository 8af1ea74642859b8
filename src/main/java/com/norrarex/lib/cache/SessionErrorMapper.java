/*
 * Turns a failure of the membership cancellation call into the Completable the caller sees. Errors
 * that YoyoErrorChecks flags as specific get their special handling, and the rest are reported to
 * the app update listener when one is set. Both paths re-emit the original error, so after a
 * failure the cancellation always fails too.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class SessionErrorMapper<T, R> implements Function {
    public static final SessionErrorMapper INSTANCE = new SessionErrorMapper();

    @Override
    public Object apply(Object error) {
        return apply((Throwable) error);
    }

    public final CompletableSource apply(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        CompletableSource local;

        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            local = Completable.error(error);
        } else {
            AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
            if(appUpdateListener != null) {
                appUpdateListener.onUpdateFailed(error);
            }
            local = Completable.error(error);
        }

        return local;
    }
}
