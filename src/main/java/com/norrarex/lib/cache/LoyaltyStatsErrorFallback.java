/*
 * Error handler for the retailer loyalty stats request: it reports the failure once, then re-emits
 * the same error. The stream still ends in error rather than recovering with data, so subscribers
 * must handle onError.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.YoyoSdk;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class LoyaltyStatsErrorFallback<T, R> implements Function<Throwable, ObservableSource<? extends List<? extends RetailerLoyaltyStats>>> {
    public static final LoyaltyStatsErrorFallback INSTANCE = new LoyaltyStatsErrorFallback();

    LoyaltyStatsErrorFallback() {
    }

    @Override
    public final ObservableSource<? extends List<RetailerLoyaltyStats>> apply(Throwable error) {
        // Errors that YoyoErrorChecks recognises are handled there and skip the app-config
        // listener, so each failure goes to exactly one reporter.
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            return Observable.error(error);
        }
        // The listener may be null when no app config is set; the error is passed downstream
        // either way.
        AppUpdateListener listener = YoyoSdk.getAppConfig();
        if (listener != null) {
            listener.onUpdateFailed(error);
        }
        return Observable.error(error);
    }
}
