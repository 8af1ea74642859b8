/*
 * Fetches competition entries, the activity feed and single open entries from the remote API for
 * the current user session, and keeps the first two cached in SQLite. For entries and activities,
 * each network result is unwrapped, published to AppDataCache and saved to the database. On most
 * failures the pipeline falls back to the stored rows. When withCache is true, the stored rows are
 * emitted before the network request starts. Opening an entry is network only and has no fallback.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.data.DataActivity;
import com.norrarex.lib.io.model.yoyo.data.DataEntry;
import com.norrarex.lib.io.model.yoyo.data.DataOpenEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EntryRepositoryImpl implements ActivityService {
    /**
     * The API is resolved lazily through ApiProvider, so RetrofitHolder builds the service on the
     * first request rather than at construction.
     */
    private final kotlin.Lazy api$delegate = kotlin.LazyKt.lazy(ApiProvider.INSTANCE);

    private final YoyoApi getApi() {
        return (YoyoApi) this.api$delegate.getValue();
    }

    /**
     * Deferred through Observable.create: the query runs only when subscribed, once per
     * subscription.
     */
    private final io.reactivex.Observable<List<CompetitionEntry>> loadCompetitionEntriesFromDb() {
        io.reactivex.Observable create = io.reactivex.Observable.create(new CompetitionsDbLoader());
        Intrinsics.checkNotNullExpressionValue(create, "Observable.create<List<T….onComplete()\n        } }");
        return create;
    }

    @Override
    public io.reactivex.Observable<List<CompetitionEntry>> getCompetitionEntries(boolean withCache) {
        // Each session value from SessionRepository triggers one request carrying its user token
        // and user id; several session emissions therefore mean several requests.
        io.reactivex.Observable request = SessionRepository.INSTANCE.getUserSession().flatMap(new io.reactivex.functions.Function<UserIdAndToken, io.reactivex.ObservableSource<? extends Response<DataEntry>>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends Response<DataEntry>> apply(UserIdAndToken session) {
                return getApi().getCompetitionEntries(session.getUserToken(), "v5", session.getUserId());
            }
        });
        // Order matters: map unwraps the response, the publisher updates the in-memory stream,
        // then the saver writes to SQLite, and any error along the way, including one from these
        // steps, reaches the handler below.
        io.reactivex.Observable obs = HttpErrorParser.parseObservableError$default(request, null, 1, null).map(CompetitionEntriesMapper.instance).doOnNext(CompetitionsPublisher.instance).doOnNext(CompetitionsSaver.instance).onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends List<? extends CompetitionEntry>>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends List<CompetitionEntry>> apply(Throwable error) {
                // Errors matching YoyoErrorChecks get its own handling and are re-raised, skipping
                // both the update-failure callback and the cached fallback.
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    return io.reactivex.Observable.error(error);
                }
                // Other errors are reported to the configured update listener, if one is set,
                // before the stored entries are used instead.
                AppUpdateListener appConfig = YoyoSdk.getAppConfig();
                if (appConfig != null) {
                    appConfig.onUpdateFailed(error);
                }
                // Fall back to the entries cached in the database
                return loadCompetitionEntriesFromDb();
            }
        });
        // Without cache the caller gets only the network result, or the stored rows if it fails.
        if (!withCache) {
            Intrinsics.checkNotNullExpressionValue(obs, "obs");
            return obs;
        }
        // With cache, concat emits the stored list first and subscribes to the network only after
        // it completes. If the request then fails, the fallback reads the database again, so a
        // subscriber can get the stored list twice.
        io.reactivex.Observable concat = io.reactivex.Observable.concat(loadCompetitionEntriesFromDb(), obs);
        Intrinsics.checkNotNullExpressionValue(concat, "Observable.concat(getAll…tionEntriesFromDB(), obs)");
        return concat;
    }

    private final io.reactivex.Observable<List<Activity>> loadActivitiesFromDb() {
        io.reactivex.Observable create = io.reactivex.Observable.create(new ActivitiesDbLoader());
        Intrinsics.checkNotNullExpressionValue(create, "Observable.create<List<T….onComplete()\n        } }");
        return create;
    }

    @Override
    public io.reactivex.Observable<List<Activity>> getActivities(boolean withCache) {
        io.reactivex.Observable request = SessionRepository.INSTANCE.getUserSession().flatMap(new io.reactivex.functions.Function<UserIdAndToken, io.reactivex.ObservableSource<? extends Response<DataActivity>>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends Response<DataActivity>> apply(UserIdAndToken session) {
                return getApi().getActivityFeed(session.getUserToken(), "v5", session.getUserId());
            }
        });
        // Same shape as the competition pipeline, plus PayloadFilter, which drops activities
        // without a payload before they are published and saved, so the cache only holds
        // activities that have a payload.
        io.reactivex.Observable obs = HttpErrorParser.parseObservableError$default(request, null, 1, null).map(ActivityFeedMapper.instance).map(PayloadFilter.instance).doOnNext(ActivitiesPublisher.instance).doOnNext(ActivitiesSaver.instance).onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends List<? extends Activity>>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends List<Activity>> apply(Throwable error) {
                // Errors recognised by YoyoErrorChecks are handled there and passed on as errors,
                // with no database fallback.
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    return io.reactivex.Observable.error(error);
                }
                AppUpdateListener appConfig = YoyoSdk.getAppConfig();
                if (appConfig != null) {
                    appConfig.onUpdateFailed(error);
                }
                // Fall back to the activities cached in the database
                return loadActivitiesFromDb();
            }
        });
        if (!withCache) {
            Intrinsics.checkNotNullExpressionValue(obs, "obs");
            return obs;
        }
        // Stored activities are emitted before the network result, and emitted again if the
        // network request fails and the fallback runs.
        io.reactivex.Observable concat = io.reactivex.Observable.concat(loadActivitiesFromDb(), obs);
        Intrinsics.checkNotNullExpressionValue(concat, "Observable.concat(getAllActivitiesFromDB(), obs)");
        return concat;
    }

    @Override
    public io.reactivex.Observable<OpenEntry> getOpenEntry(final int entryId) {
        io.reactivex.Observable request = SessionRepository.INSTANCE.getUserSession().flatMap(new io.reactivex.functions.Function<UserIdAndToken, io.reactivex.ObservableSource<? extends Response<DataOpenEntry>>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends Response<DataOpenEntry>> apply(UserIdAndToken session) {
                // entryId is passed as the final argument of the open-entry request for the
                // session's user.
                return getApi().openCompetitionEntry(session.getUserToken(), "v5", session.getUserId(), entryId);
            }
        });
        // The error handler runs before the mapper, so any error ends the stream rather than
        // yielding a default OpenEntry.
        io.reactivex.Observable result = HttpErrorParser.parseObservableError$default(request, null, 1, null).onErrorResumeNext(OpenEntryErrorHandler.INSTANCE).map(OpenEntryMapper.instance);
        Intrinsics.checkNotNullExpressionValue(result, "SessionProvider.userIdAn…          )\n            }");
        return result;
    }
}
