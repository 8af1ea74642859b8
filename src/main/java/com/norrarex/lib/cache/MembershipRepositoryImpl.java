/*
 * Loads a user's memberships from the network and the local Room cache, and cancels a membership
 * through a call that uses the session token. The API service and the database both come from lazy
 * providers that are resolved on first use and reused afterwards. When loading, the user session
 * drives the remote request. Its response is unpacked, published to the app cache and written to
 * the database, and on error the cached stream replaces it; the refresh flag decides whether
 * cached rows come first. Cancelling sends the session token and email token to the service and
 * passes errors through the shared parser and mapper.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.MembershipService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.MembershipDao;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.data.DataMemberships;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipRepositoryImpl implements MembershipService {
    /**
     * A Kotlin lazy built with only an initializer is synchronized, so concurrent first calls
     * still create a single service.
     */
    private final Lazy serviceLazy = LazyKt.lazy(ServiceProvider.INSTANCE);
    private final Lazy databaseLazy = LazyKt.lazy(DatabaseProvider.INSTANCE);

    @Override
    public Observable<List<Membership>> getMemberships(boolean refresh) {

        ApplicationDatabase database = getDatabase();
        MembershipDao membershipDao;
        Single<List<Membership>> memberships;
        Observable cached = null;

        // Each link in the chain is checked for null, and if any link is missing, cached stays
        // null and the refresh branch returns update alone.
        if (database != null && (membershipDao = database.getMembershipDao()) != null && (memberships = membershipDao.getMemberships()) != null) {
            cached = memberships.toObservable();
        }

        // The request is made only once the user session emits, and each session item starts its
        // own fetch.
        Observable update = SessionRepository.INSTANCE.getUserSession()
                .flatMap(
                        new Function() {
                            @Override
                            public Object apply(Object it) {
                                return apply((UserIdAndToken) it);
                            }

                            public ObservableSource<? extends Response<DataMemberships>> apply(UserIdAndToken it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                return MembershipRepositoryImpl.this.getService().getMemberships(it.getUserToken(), "v5", it.getUserId());
                            }
                        }
                )
                .map(MembershipsMapper.INSTANCE)
                .doOnNext(MembershipsPublisher.INSTANCE)
                // Replaces the stored memberships with the fetched ones
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        this.accept((List) o);
                    }

                    // The database and DAO are looked up again for each step, and a step is
                    // skipped if either is missing, so a missing DAO leaves the table untouched.
                    public void accept(List memberships) {
                        ApplicationDatabase database = MembershipRepositoryImpl.this.getDatabase();
                        MembershipDao dao;
                        if (database != null && (dao = database.getMembershipDao()) != null) {
                            // Clearing before inserting leaves the table holding only the fetched
                            // list, with no rows left over from memberships the server no longer
                            // returns.
                            dao.clearMemberships();
                        }

                        database = MembershipRepositoryImpl.this.getDatabase();
                        dao = null;

                        if (database != null) {
                            dao = database.getMembershipDao();
                        }

                        if (dao != null) {
                            Intrinsics.checkNotNullExpressionValue(memberships, "memberships");
                            dao.insertMemberships(memberships);
                        }

                    }
                })
                .onErrorResumeNext(new MembershipsErrorFallback<Object, Object>(cached));

        Observable membershipObservable;

        // Concat subscribes to update only after cached completes. For example, with 2 stored rows
        // and 3 on the server, it first emits the 2-row list and then the 3-row list.
        if (refresh) {
            membershipObservable = cached != null ? Observable.concat(cached, update) : update;
            Intrinsics.checkNotNullExpressionValue(membershipObservable, "Observable.concat(\n     \u2026        obs\n            )");
        } else {
            // Without refresh only the network result, or the fallback on error, is emitted.
            membershipObservable = update;
            Intrinsics.checkNotNullExpressionValue(update, "obs");
        }

        return membershipObservable;
    }

    @Override
    public Completable cancelMembership(String emailToken) {
        Intrinsics.checkNotNullParameter(emailToken, "emailToken");

        // The session token is handed to the web-token call along with the email token, and the
        // result completes when that inner call does.
        Completable cancelCompletable = SessionRepository.INSTANCE.getSessionToken().flatMapCompletable(
                new Function() {
                    @Override
                    public Object apply(Object it) {
                        return apply((String) it);
                    }

                    public CompletableSource apply(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return MembershipRepositoryImpl.this.getService().activateWebToken(it, emailToken);
                    }
                }
        );

        Intrinsics.checkNotNullExpressionValue(cancelCompletable, "SessionProvider.sessionT\u2026it, emailToken)\n        }");

        // Raw HTTP errors are parsed first and then handed to SessionErrorMapper, which always
        // ends in an error, so a failed cancellation is never turned into a completion.
        Completable cancelCompletableOnError = HttpErrorParser.parseCompletableError(cancelCompletable).onErrorResumeNext(SessionErrorMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(cancelCompletableOnError, "SessionProvider.sessionT\u2026          }\n            }");

        return cancelCompletableOnError;
    }

    /**
     * The cast is needed because the Lazy fields are untyped.
     */
    private final YoyoApi getService() {
        return (YoyoApi) serviceLazy.getValue();
    }

    private final ApplicationDatabase getDatabase() {
        return (ApplicationDatabase) databaseLazy.getValue();
    }
}
