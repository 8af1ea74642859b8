/*
 * Implements the terms API on top of the user session, the REST service and the local Room
 * database. Each request takes the session's user id and token, calls the service with them, runs
 * the result through HttpErrorParser and unwraps the data from the response envelope. Failures go
 * to a matching error handler, which may notify the app config and then re-emits the error. The
 * two V2 calls also replace the stored terms with the ones received, while getTermsList only
 * exposes the in-memory cache subject. The service and the database are created lazily on first
 * use and then reused.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.TermDao;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.body.BodyTerms;
import com.norrarex.lib.io.model.yoyo.body.BodyTermsV2;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class TermsRepository implements TermsApi
{
    /**
     * Built on the first getApi call through ApiProvider, then kept by the Lazy for this
     * repository's lifetime.
     */
    private final Lazy api = LazyKt.lazy(ApiProvider.INSTANCE);
    /**
     * Built the same way; in this class it is only reached once a V2 response arrives.
     */
    private final Lazy database = LazyKt.lazy(DatabaseProvider.INSTANCE);

    /**
     * Used by the anonymous callbacks below to reach the lazily created database and service.
     */
    public static final ApplicationDatabase databaseOf(TermsRepository repository) {
        return repository.getDatabase();
    }

    public static final YoyoApi apiOf(TermsRepository repository) {
        return repository.getApi();
    }

    @Override
    public Observable<DataTerms> getTerms() {
        // flatMap makes one request per session emitted, so the call waits for a session and
        // repeats if the session observable emits again.
        Observable<ResponseWithMeta<DataTerms, MetaDate>> single = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataTerms, MetaDate>>>() {
            @Override
            public final ObservableSource<? extends ResponseWithMeta<DataTerms, MetaDate>> apply(UserIdAndToken it) {
                return apiOf(TermsRepository.this).getPendingTerms(it.getUserToken(), "v5", it.getUserId());
            }
        });
        // HttpErrorParser is applied before the map, so the error handler sees whatever error it
        // produces.
        Observable<DataTerms> mapped = HttpErrorParser.parseObservableError$default(single, null, 1, null).map(TermsResponseMapper.instance);
        // The handler re-emits every error, so subscribers still get the failure after any
        // listener callback.
        Observable<DataTerms> onErrorResumeNext = mapped.onErrorResumeNext(TermsErrorHandler.instance);
        return onErrorResumeNext;
    }

    @Override
    public Observable<List<Term>> getTermsList() {
        // Makes no network call: subscribers to the shared BehaviorSubject get its latest list at
        // once, if one is set, and any later updates.
        io.reactivex.subjects.BehaviorSubject<List<Term>> subject = AppDataCache.instance.getTerms();
        return subject;
    }

    @Override
    public Observable<DataTermsV2> getTermsV2() {
        Observable<ResponseWithMeta<DataTermsV2, MetaDate>> single = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataTermsV2, MetaDate>>>() {
            @Override
            public final ObservableSource<? extends ResponseWithMeta<DataTermsV2, MetaDate>> apply(UserIdAndToken it) {
                return apiOf(TermsRepository.this).getTermsAndConditions(it.getUserToken(), "v5", it.getUserId());
            }
        });
        // doOnNext runs before the value reaches the subscriber, so the database is updated first.
        Observable<DataTermsV2> stored = HttpErrorParser.parseObservableError$default(single, null, 1, null).map(TermsV2ResponseMapper.instance).doOnNext(new Consumer<DataTermsV2>() {
            @Override
            public final void accept(DataTermsV2 response) {
                // Replace the stored terms with the received ones
                TermDao termDao;
                ApplicationDatabase database = databaseOf(TermsRepository.this);
                if (database != null && (termDao = database.getTermDao()) != null) {
                    // Deleting before inserting keeps old terms from remaining next to the new
                    // ones. Each step fetches the database again and skips itself if the database
                    // or DAO is null.
                    termDao.deleteAll();
                }
                ApplicationDatabase database1 = databaseOf(TermsRepository.this);
                if (database1 != null && (termDao = database1.getTermDao()) != null) {
                    termDao.insertAll(response.getTerms());
                }
            }
        });
        // V2 failures go to a handler with no app-update branch.
        Observable<DataTermsV2> result = stored.onErrorResumeNext(TermsV2ErrorHandler.instance);
        return result;
    }

    private final ApplicationDatabase getDatabase() {
        return (ApplicationDatabase) database.getValue();
    }

    private final YoyoApi getApi() {
        return (YoyoApi) api.getValue();
    }

    @Override
    public Observable<DataTerms> getTermsByIds(String[] termsType) {
        Observable<ResponseWithMeta<DataTerms, MetaDate>> single = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataTerms, MetaDate>>>() {
            @Override
            public final ObservableSource<? extends ResponseWithMeta<DataTerms, MetaDate>> apply(UserIdAndToken it) {
                // The termsType array is captured by the callback and wrapped in a BodyTerms only
                // when the session emits.
                return apiOf(TermsRepository.this).acceptTerms(it.getUserToken(), "v5", it.getUserId(), new BodyTerms(termsType));
            }
        });
        Observable<DataTerms> mapped = HttpErrorParser.parseObservableError$default(single, null, 1, null).map(TermsTypeResponseMapper.instance);
        Observable<DataTerms> onErrorResumeNext = mapped.onErrorResumeNext(TermsTypeErrorHandler.instance);
        return onErrorResumeNext;
    }

    @Override
    public Observable<DataTermsV2> getTermsV2ByIds(List<Integer> ids, List<Integer> typeIds) {
        Observable<ResponseWithMeta<DataTermsV2, MetaDate>> single = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataTermsV2, MetaDate>>>() {
            @Override
            public final ObservableSource<? extends ResponseWithMeta<DataTermsV2, MetaDate>> apply(UserIdAndToken it) {
                // Both id lists go in one BodyTermsV2, and the response replaces the stored terms
                // exactly as in getTermsV2.
                return apiOf(TermsRepository.this).postTermsAndConditions(it.getUserToken(), "v5", it.getUserId(), new BodyTermsV2(ids, typeIds));
            }
        });
        Observable<DataTermsV2> stored = HttpErrorParser.parseObservableError$default(single, null, 1, null).map(TermsV2ListResponseMapper.instance).doOnNext(new Consumer<DataTermsV2>() {
            @Override
            public final void accept(DataTermsV2 response) {
                // Replace the stored terms with the received ones
                TermDao termDao;
                ApplicationDatabase database = databaseOf(TermsRepository.this);
                if (database != null && (termDao = database.getTermDao()) != null) {
                    termDao.deleteAll();
                }
                ApplicationDatabase database1 = databaseOf(TermsRepository.this);
                if (database1 != null && (termDao = database1.getTermDao()) != null) {
                    termDao.insertAll(response.getTerms());
                }
            }
        });
        Observable<DataTermsV2> result = stored.onErrorResumeNext(TermsV2ListErrorHandler.instance);
        return result;
    }
}
