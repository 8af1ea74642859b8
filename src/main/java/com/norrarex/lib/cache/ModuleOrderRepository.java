/*
 * Provides the module ordering by combining a database cache with the app-details request. The
 * network path stores a value from the response, maps the response to ModuleOrderType values,
 * publishes them to AppDataCache and rewrites the table before passing them on. If any of these
 * steps errors, the failure is reported and the cached list is emitted instead. The API service
 * and the secure preferences are both created lazily on first use.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.OrderingModuleService;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.data.DataAppDetails;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.storage.SecurePreferences;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ModuleOrderRepository implements OrderingModuleService {
    private final Lazy apiService = LazyKt.lazy(ModuleApiServiceHolder.INSTANCE);
    private final Lazy sessionStore = LazyKt.lazy(ModuleSessionStoreHolder.INSTANCE);

    @Override
    public Observable<List<ModuleOrderType>> getOrderingModules(boolean useCache) {
        Observable<List<ModuleOrderType>> create = Observable.create(new ModuleOrderCacheReader());
        Observable<List<ModuleOrderType>> map = HttpErrorParser.parseObservableError$default(getApiService().getAppDetails("v5"), null, 1, null).doOnNext(new Consumer<Response<DataAppDetails>>() {
            @Override
            public final void accept(Response<DataAppDetails> response) {
                // This runs before mapping, so the value is saved even if ModuleOrderMapper fails
                // afterwards.
                getSessionStore().setMinimumRegisterVersion(response.getData().getMinimumUserAge());
            }
        }).map(ModuleOrderMapper.INSTANCE);
        // Falls back to the cached ordering when the request fails
        Observable<List<ModuleOrderType>> onErrorResumeNext = map.doOnNext(ModuleOrderPublisher.INSTANCE).doOnNext(ModuleOrderCacheWriter.INSTANCE).onErrorResumeNext(new ModuleOrderCacheFallback(create));
        // With useCache true, the cached list arrives first, followed by the network result, or by
        // the cache a second time if the request fails, which reads the database twice. With
        // false, only the network path runs, and it still falls back to the cache on error.
        return useCache ? Observable.concat(create, onErrorResumeNext) : onErrorResumeNext;
    }

    private final SecurePreferences getSessionStore() {
        return (SecurePreferences) this.sessionStore.getValue();
    }

    private final YoyoApi getApiService() {
        return (YoyoApi) this.apiService.getValue();
    }
}
