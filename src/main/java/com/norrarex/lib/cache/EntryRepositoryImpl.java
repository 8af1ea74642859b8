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

import kotlin.a0.d.k_2;

/**
 * Serves competition entries, activities and open entries from the Yoyo API, keeping the first two
 * in SQLite and in AppDataCache.
 */
public final class EntryRepositoryImpl implements ActivityService {
    /**
     * getApi reads the service from this delegate, which ApiProvider supplies.
     */
    private final kotlin.g_2 api$delegate = kotlin.i_2.b(ApiProvider.INSTANCE);

    private final YoyoApi getApi() {
        return (YoyoApi) this.api$delegate.getValue();
    }

    private final h.b.l_2<List<CompetitionEntry>> loadCompetitionEntriesFromDb() {
        h.b.l_2 create = h.b.l_2.create(new CompetitionsDbLoader());
        k_2.e(create, "Observable.create<List<T….onComplete()\n        } }");
        return create;
    }

    @Override
    public h.b.l_2<List<CompetitionEntry>> getCompetitionEntries(boolean withCache) {
        // The request waits for a user session, and its auth token and user id go into the call.
        h.b.l_2 request = SessionRepository.INSTANCE.getUserSession().flatMap(new h.b.b0.n<UserSession, h.b.q<? extends Response<DataEntry>>>() {
            @Override
            public final h.b.q<? extends Response<DataEntry>> apply(UserSession session) {
                return getApi().getEntries(session.getAuthToken(), "v5", session.getUserId());
            }
        });
        // Order matters: the list is published to AppDataCache before it is written to the
        // database. The fallback below covers failures from the request, the error parsing and the
        // mapping.
        h.b.l_2 obj = HttpErrorParser.parseObservableError$default(request, null, 1, null).map(CompetitionEntriesMapper.instance).doOnNext(CompetitionsPublisher.instance).doOnNext(CompetitionsSaver.instance).onErrorResumeNext(new h.b.b0.n<Throwable, h.b.q<? extends List<? extends CompetitionEntry>>>() {
            @Override
            public final h.b.q<? extends List<CompetitionEntry>> apply(Throwable error) {
                // Errors that pass isSpecificError go to triggerSpecificError and still propagate,
                // with no cached fallback.
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    return h.b.l_2.error(error);
                }
                // Any other error is reported to the app config listener when one is set, and the
                // stored rows are served instead.
                AppUpdateListener appConfig = YoyoSdk.getAppConfig();
                if (appConfig != null) {
                    appConfig.onUpdateFailed(error);
                }
                // Fall back to the entries cached in the database
                return loadCompetitionEntriesFromDb();
            }
        });
        if (!withCache) {
            k_2.e(obj, "obs");
            return obj;
        }
        // With cache, stored rows come ahead of the network chain. If the network then fails, the
        // fallback emits the stored rows a second time.
        h.b.l_2 concat = h.b.l_2.concat(loadCompetitionEntriesFromDb(), obj);
        k_2.e(concat, "Observable.concat(getAll…tionEntriesFromDB(), obs)");
        return concat;
    }

    private final h.b.l_2<List<Activity>> loadActivitiesFromDb() {
        h.b.l_2 create = h.b.l_2.create(new ActivitiesDbLoader());
        k_2.e(create, "Observable.create<List<T….onComplete()\n        } }");
        return create;
    }

    @Override
    public h.b.l_2<List<Activity>> getActivities(boolean withCache) {
        h.b.l_2 request = SessionRepository.INSTANCE.getUserSession().flatMap(new h.b.b0.n<UserSession, h.b.q<? extends Response<DataActivity>>>() {
            @Override
            public final h.b.q<? extends Response<DataActivity>> apply(UserSession session) {
                return getApi().getActivities(session.getAuthToken(), "v5", session.getUserId());
            }
        });
        // This is the same chain as for competition entries, but PayloadFilter drops activities
        // without a payload before they are published or saved.
        h.b.l_2 obj = HttpErrorParser.parseObservableError$default(request, null, 1, null).map(ActivityFeedMapper.instance).map(PayloadFilter.instance).doOnNext(ActivitiesPublisher.instance).doOnNext(ActivitiesSaver.instance).onErrorResumeNext(new h.b.b0.n<Throwable, h.b.q<? extends List<? extends Activity>>>() {
            @Override
            public final h.b.q<? extends List<Activity>> apply(Throwable error) {
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    return h.b.l_2.error(error);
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
            k_2.e(obj, "obs");
            return obj;
        }
        h.b.l_2 concat = h.b.l_2.concat(loadActivitiesFromDb(), obj);
        k_2.e(concat, "Observable.concat(getAllActivitiesFromDB(), obs)");
        return concat;
    }

    @Override
    public h.b.l_2<OpenEntry> getOpenEntry(final int entryId) {
        h.b.l_2 request = SessionRepository.INSTANCE.getUserSession().flatMap(new h.b.b0.n<UserSession, h.b.q<? extends Response<DataOpenEntry>>>() {
            @Override
            public final h.b.q<? extends Response<DataOpenEntry>> apply(UserSession session) {
                return getApi().openEntry(session.getAuthToken(), "v5", session.getUserId(), entryId);
            }
        });
        // The error handler sits before the mapper, so OpenEntryMapper only sees successful
        // responses. Nothing is cached for open entries, and every failure reaches the subscriber.
        h.b.l_2 result = HttpErrorParser.parseObservableError$default(request, null, 1, null).onErrorResumeNext(OpenEntryErrorHandler.INSTANCE).map(OpenEntryMapper.instance);
        k_2.e(result, "SessionProvider.userIdAn…          )\n            }");
        return result;
    }
}
