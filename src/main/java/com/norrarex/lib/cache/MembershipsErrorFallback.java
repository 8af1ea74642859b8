/*
 * Decides how a failed membership fetch ends. An error that YoyoErrorChecks flags as specific gets
 * its special handling and is then re-emitted. Any other error is reported to the app update
 * listener, if one is set, and swapped for the stored stream.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

// Falls back to the cached memberships unless the error has to be propagated
final class MembershipsErrorFallback<T, R> implements Function {

    /**
     * The cached stream passed in by the repository, which is null when it had no database query
     * to read from.
     */
    final Observable fallback;

    @Override
    public Object apply(Object error) {
        return apply((Throwable) error);
    }

    public final ObservableSource<? extends List<Membership>> apply(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ObservableSource local;

        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            // The original error is re-emitted, so subscribers still see it after the special
            // handling.
            local = Observable.error(error);
        } else {
            AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
            if(appUpdateListener != null) {
                appUpdateListener.onUpdateFailed(error);
            }
            local = fallback;
        }

        return local;
    }

    MembershipsErrorFallback(Observable fallback) {
        this.fallback = fallback;
    }
}
