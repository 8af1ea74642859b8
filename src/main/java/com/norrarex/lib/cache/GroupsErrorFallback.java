/*
 * Error handler for getRetailerGroupsByRegion: it runs a side effect chosen by the kind of error,
 * then re-emits that same error in both branches, so unlike getRetailerGroups no stored groups are
 * returned on failure.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class GroupsErrorFallback<T, R> implements Function<Throwable, ObservableSource<? extends List<? extends RetailerGroup>>> {
    public static final GroupsErrorFallback INSTANCE = new GroupsErrorFallback();

    @Override
    public final ObservableSource<? extends List<RetailerGroup>> apply(Throwable error) {
        // Errors that YoyoErrorChecks recognises go to triggerSpecificError and skip the update
        // listener.
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            return Observable.error(error);
        } else {
            AppUpdateListener it = YoyoSdk.getAppConfig();
            // getAppConfig may return null, in which case the error is only re-emitted.
            if (it != null) {
                it.onUpdateFailed(error);
            }

            return Observable.error(error);
        }

    }
}
