/*
 * Serves content flags from the network and keeps a copy in the local database. Each request takes
 * the user id and token from SessionRepository, calls YoyoApi, maps the response to a flag list,
 * stores it, pushes it to AppDataCache, and falls back to the stored flags on most errors.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.data.DataContentFlags;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContentFlagRepository implements ContentFlagService {

    /**
     * Created on first access by ContentFlagsApiServiceProvider. Kotlin's lazy with no mode given
     * is synchronized, so concurrent first calls share one service.
     */
    private final Lazy apiServiceLazy = LazyKt.lazy(ContentFlagsApiServiceProvider.INSTANCE);

    @Override
    public Observable<List<ContentFlag>> getContentFlags(boolean useCache) {
        Observable<Response<DataContentFlags>> listObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataContentFlags>>>() {
            @Override
            public final ObservableSource<? extends Response<DataContentFlags>> apply(UserIdAndToken it) {
                return getApiService().getContentFlags(it.getUserToken(), "v5", it.getUserId());
            }
        });

        // onErrorResumeNext comes last, so errors from the request, error parsing, mapping or
        // broadcasting all reach CacheFallbackOnError. The writer logs its own delete and insert
        // errors itself.
        Observable<List<ContentFlag>> obs = HttpErrorParser.parseObservableError$default(listObservable, null, 1, null).map(ContentFlagsMapper.INSTANCE).doOnNext(CacheFlagsWriter.INSTANCE).doOnNext(FlagsBroadcaster.INSTANCE).onErrorResumeNext(CacheFallbackOnError.INSTANCE);
        if (useCache) {
            // Emit the cached flags first, then the fresh ones
            Observable<List<ContentFlag>> cache = Observable.create(new CachedFlagsOnFetchSource<List<ContentFlag>>());
            // concat subscribes to the network part only after the cache source completes, and it
            // completes even when its query fails. Example: with useCache true and a network error
            // that isSpecificError rejects, the subscriber gets the stored list twice, once from
            // each cache read.
            obs = Observable.concat(cache, obs);
        }
        return obs;
    }


    private YoyoApi getApiService() {
        return (YoyoApi) apiServiceLazy.getValue();
    }

    @Override
    public Observable<List<ContentFlag>> getContentFlagsById(final long id) {
        Observable<Response<DataContentFlags>> listObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataContentFlags>>>() {
            @Override
            public final ObservableSource<? extends Response<DataContentFlags>> apply(UserIdAndToken it) {
                return getApiService().deleteContentFlag(it.getUserToken(), "v5", it.getUserId(), String.valueOf(id));
            }
        });
        Observable<List<ContentFlag>> observableError = HttpErrorParser.parseObservableError$default(listObservable, null, 1, null).map(ContentFlagsListMapper.INSTANCE).doOnNext(CacheFlagsWriterB.INSTANCE).doOnNext(FlagsBroadcasterB.INSTANCE).onErrorResumeNext(CacheFallbackOnErrorB.INSTANCE);
        Observable<List<ContentFlag>> cache = Observable.create(new CachedFlagsSource<List<ContentFlag>>());

        // Unlike getContentFlags, the stored list is always emitted first, before the
        // deleteContentFlag response, which is requested with the id sent as a string.
        Observable<List<ContentFlag>> concat = Observable.concat(cache, observableError);
        return concat;
    }
}
