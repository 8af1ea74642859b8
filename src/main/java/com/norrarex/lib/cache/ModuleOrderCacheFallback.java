/*
 * Recovers a failed app-details request by reporting the error to the app-config listener, if one
 * is set, and switching to the cached module ordering instead of failing.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.YoyoSdk;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class ModuleOrderCacheFallback<T, R> implements Function<Throwable, ObservableSource<? extends List<? extends ModuleOrderType>>> {
    /**
     * The database-backed stream built from ModuleOrderCacheReader; it is subscribed only when the
     * network path errors.
     */
    final Observable<List<ModuleOrderType>> cachedObservable;

    ModuleOrderCacheFallback(Observable<List<ModuleOrderType>> cachedObservable) {
        this.cachedObservable = cachedObservable;
    }

    @Override
    public final ObservableSource<? extends List<ModuleOrderType>> apply(Throwable error) {
        AppUpdateListener listener = YoyoSdk.getAppConfig();
        if (listener != null) {
            listener.onUpdateFailed(error);
        }
        // Subscribers then receive the stored list, which may be empty, followed by completion.
        return this.cachedObservable;
    }
}
