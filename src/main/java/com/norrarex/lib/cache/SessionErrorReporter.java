/*
 * Error handler for the loyalty reference request, doing for a String stream what
 * LoyaltyStatsErrorFallback does for stats: it reports the error once, then re-emits it
 * downstream.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class SessionErrorReporter<T, R> implements Function<Throwable, ObservableSource<? extends String>> {
    public static final SessionErrorReporter INSTANCE = new SessionErrorReporter();

    SessionErrorReporter() {
    }

    @Override
    public final ObservableSource<? extends String> apply(Throwable error) {
        // Recognised errors go only to YoyoErrorChecks; any other error goes to the app-config
        // listener when one is set. Both branches return the original error.
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            return Observable.error(error);
        }
        AppUpdateListener listener = YoyoSdk.getAppConfig();
        if (listener != null) {
            listener.onUpdateFailed(error);
        }
        return Observable.error(error);
    }
}
