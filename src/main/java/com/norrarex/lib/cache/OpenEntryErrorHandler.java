package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataOpenEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import kotlin.a0.d.k_2;

/**
 * Runs the side effects for an open-entry failure and always re-emits the same error, so there is
 * no fallback value.
 */
final class OpenEntryErrorHandler<T, R> implements h.b.b0.n<Throwable, h.b.q<? extends Response<DataOpenEntry>>> {
    public static final OpenEntryErrorHandler INSTANCE = new OpenEntryErrorHandler();

    @Override
    public final h.b.l_2<Response<DataOpenEntry>> apply(Throwable error) {
        k_2.f(error, "error");
        // Specific errors go to triggerSpecificError. All other errors notify the app config
        // listener instead, when one is set.
        if (YoyoErrorChecks.isSpecificError(error)) {
            YoyoErrorChecks.triggerSpecificError(error);
            return h.b.l_2.error(error);
        }
        AppUpdateListener appConfig = YoyoSdk.getAppConfig();
        if (appConfig != null) {
            appConfig.onUpdateFailed(error);
        }
        return h.b.l_2.error(error);
    }
}
