/*
 * onErrorResumeNext handler in getUserProfile's chain. It runs one side effect, chosen by
 * YoyoErrorChecks or taken from the SDK's AppUpdateListener, then re-emits the same throwable, so
 * the stream still fails.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class HandleUserErrorAfterCode<T, R> implements Function<Throwable, ObservableSource<? extends User>> {
    public static final HandleUserErrorAfterCode INSTANCE = new HandleUserErrorAfterCode();

    @Override
    public final ObservableSource<? extends User> apply(Throwable error) {
        // Exactly one branch runs: errors that match isSpecificError go to triggerSpecificError
        // and never reach the update listener.
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            return Observable.error(error);
        } else {
            AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
            if (appUpdateListener != null) {
                appUpdateListener.onUpdateFailed(error);
            }
            return Observable.error(error);
        }
    }
}
