/*
 * Error handler for submitFeedback. Every path returns the original error, so a failed submit
 * still fails for the caller. Only the side effect differs: triggerSpecificError for errors that
 * isSpecificError matches, and the AppUpdateListener, when present, for the rest.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

final class FeedbackPostErrorHandler<T, R> implements Function<Throwable, CompletableSource> {

    public static final FeedbackPostErrorHandler INSTANCE = new FeedbackPostErrorHandler<>();

    @Override
    public final CompletableSource apply(Throwable error) {
        Completable submitFeedback;
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            submitFeedback = Completable.error(error);
        } else {
            AppUpdateListener it = YoyoSdk.getAppConfig();
            if (it != null) {
                it.onUpdateFailed(error);
            }
            submitFeedback = Completable.error(error);
        }
        return submitFeedback;
    }
}
