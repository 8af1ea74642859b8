/*
 * Error handler for deleteFeedback. Both branches return the same error as a Completable, so
 * onErrorResumeNext does not change the outcome; it only adds side effects before the failure
 * reaches the caller.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

final class FeedbackDeleteErrorHandler<T, R> implements Function<Throwable, CompletableSource> {


    public static final FeedbackDeleteErrorHandler INSTANCE = new FeedbackDeleteErrorHandler<>();

    @Override
    public final CompletableSource apply(Throwable error) {
        Completable deleteFeedback;
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            deleteFeedback = Completable.error(error);
        } else {
            // Errors that isSpecificError rejects go to the app's AppUpdateListener. This is
            // skipped when getAppConfig returns null.
            AppUpdateListener it = YoyoSdk.getAppConfig();
            if (it != null) {
                it.onUpdateFailed(error);
            }
            deleteFeedback = Completable.error(error);
        }
        return deleteFeedback;

    }
}
