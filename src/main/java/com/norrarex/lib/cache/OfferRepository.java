/*
 * Serves announcements and discounts by requesting them from the API with the current user
 * session, writing each successful result to the database and to AppDataCache, and answering a
 * failed request with the stored database copy. Both public methods build the same chain: session,
 * API call, error parsing, unwrapping, saving, then error recovery. With useCache, the stored copy
 * is emitted first and the network result follows it. The API client and database are created
 * lazily on first use and shared by every call on the instance. Errors that YoyoErrorChecks flags
 * as specific are triggered and passed on instead of recovered.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.AnnouncementService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.database.roomDatabase.AnnouncementDao;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.DiscountDao;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.data.DataAnnouncement;
import com.norrarex.lib.io.model.yoyo.data.DataDiscounts;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import org.jetbrains.annotations.Nullable;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class OfferRepository implements AnnouncementService {

    /**
     * Built by ApiServiceProvider on the first getApi call, then reused.
     */
    private final Lazy apiService = LazyKt.lazy(ApiServiceProvider.INSTANCE);

    /**
     * Built by DatabaseProvider on the first getDatabase call, then reused; every database step
     * below checks the result for null.
     */
    private final Lazy database = LazyKt.lazy(DatabaseProvider.INSTANCE);

    /**
     * With useCache true, subscribers get the stored list first and then the fresh one; with
     * false, only the network result or, after a non-specific failure, the stored list.
     */
    @Override
    public Observable<List<Announcement>> getAnnouncements(boolean useCache) {

        // Each session emission triggers one request carrying that user's token and id, with the
        // fixed value v5 as the second argument.
        Observable<Response<DataAnnouncement>> request = SessionRepository.INSTANCE.getUserSession()
                .flatMap(updateModelWithUserData -> getApi().getAnnouncements(updateModelWithUserData.getUserToken(),
                        "v5",
                        updateModelWithUserData.getUserId()));

        // Order matters: errors are parsed before the recovery step sees them, and each list
        // reaches the memory cache, then replaces the stored rows, before it reaches subscribers.
        Observable<List<Announcement>> obs = HttpErrorParser.parseObservableError$default(request, null, 1, null)
                .map(AnnouncementsMapper.INSTANCE)
                .doOnNext(AnnouncementsSaver.INSTANCE)
                .doOnNext(new Consumer<List<Announcement>>() {
                    @Override
                    public void accept(List<Announcement> announcements) {
                        // The table is cleared before inserting, so the database holds exactly the
                        // latest response and rows the server no longer returns are gone.
                        @Nullable ApplicationDatabase db = OfferRepository.this.getDatabase();
                        @Nullable AnnouncementDao dao;

                        if (db != null) {
                            dao = db.getAnnouncementDao();

                            if (dao != null) {
                                dao.clear();
                            }

                        }

                        // The insert runs only after the clear; when the database or DAO is null,
                        // the step is skipped and the list still flows on.
                        db = OfferRepository.this.getDatabase();

                        if (db != null) {
                            dao = db.getAnnouncementDao();

                            if (dao != null) {
                                dao.insertAll(announcements);
                            }
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends Announcement>>>() {
                    @Override
                    public ObservableSource<? extends List<Announcement>> apply(Throwable throwable) {
                        Intrinsics.checkParameterIsNotNull(throwable, "error");
                        ObservableSource<? extends List<Announcement>> result;

                        // Specific errors go to YoyoErrorChecks' trigger and are re-emitted, so
                        // subscribers see them and no stored fallback is used.
                        if (YoyoErrorChecks.isSpecificError(throwable)) {
                            YoyoErrorChecks.triggerSpecificError(throwable);
                            result = Observable.error(throwable);
                        } else {
                            // Any other failure is reported to the configured update listener, if
                            // there is one, and replaced by the stored announcements, so the
                            // subscriber gets data instead of an error.
                            AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();
                            if (appUpdateListener != null) {
                                appUpdateListener.onUpdateFailed(throwable);
                            }
                            // Fall back to the copy stored in the database
                            result = access$loadCachedAnnouncements(OfferRepository.this);
                        }

                        return result;
                    }
                });
        // concat subscribes to the network chain only after the database read completes, so the
        // fresh list arrives after the stored one.
        if (useCache) {
            obs = Observable.concat(
                    loadAnnouncementsFromDb(),
                    obs
            );
        }
        return obs;
    }

    /**
     * Same chain as getAnnouncements, for discounts: filter and retailerId go to the API, and
     * retailerId also decides which stored rows are replaced and which stored rows are returned.
     */
    @Override
    public Observable<List<Discount>> getDiscounts(String filter, final Integer retailerId, boolean useCache) {

        Observable<Response<DataDiscounts>> request = SessionRepository.INSTANCE.getUserSession().flatMap(
                updateModelWithUserData -> getApi().getDiscounts(updateModelWithUserData.getUserToken(),
                        "v5",
                        updateModelWithUserData.getUserId(),
                        filter,
                        retailerId)
        );

        Observable<List<Discount>> obs = HttpErrorParser.parseObservableError$default(request, null, 1, null)
                .map(DiscountsMapper.INSTANCE)
                .doOnNext(new Consumer<List<Discount>>() {
                    @Override
                    public void accept(List<Discount> discounts) {
                        // Replacing the stored rows also republishes the whole stored discounts
                        // table to AppDataCache, not only this response.
                        replaceDiscountsInDb(discounts, retailerId);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends Discount>>>() {
                    @Override
                    public ObservableSource<? extends List<Discount>> apply(Throwable throwable) {
                        Intrinsics.checkParameterIsNotNull(throwable, "error");
                        ObservableSource<? extends List<Discount>> result;

                        if (YoyoErrorChecks.isSpecificError(throwable)) {
                            YoyoErrorChecks.triggerSpecificError(throwable);
                            result = Observable.error(throwable);
                        } else {
                            // Non-specific failures are reported and answered with stored
                            // discounts filtered by retailerId, the same view that useCache emits
                            // first.
                            AppUpdateListener appUpdateListener = YoyoSdk.getAppConfig();

                            if (appUpdateListener != null) {
                                appUpdateListener.onUpdateFailed(throwable);
                            }
                            // Fall back to the copy stored in the database
                            result = access$loadCachedDiscounts(OfferRepository.this, retailerId);
                        }
                        return result;
                    }
                });
        // Stored discounts come first; the network request starts only after the database read
        // completes.
        if (useCache) {
            obs = Observable.concat(
                    loadDiscountsFromDb(retailerId),
                    obs
            );
        }
        return obs;
    }

    /**
     * Reads all stored announcements as a one-item stream; returns null instead of a stream when
     * the database, DAO or query is null.
     */
    private final Observable<List<Announcement>> loadAnnouncementsFromDb() {
        Observable<List<Announcement>> result;

        @Nullable ApplicationDatabase db = getDatabase();
        @Nullable AnnouncementDao dao;

        if (db != null) {
            dao = db.getAnnouncementDao();
            if (dao != null) {
                @Nullable Single<List<Announcement>> single = dao.getAll();
                result = single != null ? single.toObservable() : null;
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Reads every stored discount and filters in memory by retailerId, so a null id keeps all of
     * them; returns null when any lookup step yields null.
     */
    private final Observable<List<Discount>> loadDiscountsFromDb(final Integer retailerId) {
        Observable<List<Discount>> result = null;

        @Nullable ApplicationDatabase db = getDatabase();
        @Nullable DiscountDao dao;

        if (db != null) {
            dao = db.getDiscountDao();

            if (dao != null) {
                @Nullable Single<List<Discount>> single = dao.getDiscounts();

                if (single != null) {
                    @Nullable Observable<List<Discount>> observable = single.toObservable();

                    if (observable != null) {
                        result = observable.map(new DiscountRetailerFilter<>(retailerId));
                    }
                }
            }
        }

        return result;
    }

    private final void replaceDiscountsInDb(List<Discount> discounts, Integer retailerId) {

        @Nullable ApplicationDatabase db;
        @Nullable DiscountDao dao;

        // With a retailer id, only that retailer's rows are deleted and other retailers' stored
        // discounts survive. Example: rows of retailers 3 and 7 with retailerId 7 keep retailer 3
        // and replace retailer 7 with the response. Without an id, the whole table is cleared.
        if (retailerId != null) {
            db = getDatabase();
            if (db != null) {
                dao = db.getDiscountDao();
                if (dao != null) {
                    dao.deleteDiscountsByRetailer(retailerId);
                }
            }
        } else {
            db = getDatabase();
            if (db != null) {
                dao = db.getDiscountDao();
                if (dao != null) {
                    dao.clearDiscounts();
                }
            }
        }

        // The insert follows the delete, so the delete does not remove the new rows.
        db = getDatabase();

        if (db != null) {
            dao = db.getDiscountDao();

            if (dao != null) {
                dao.insertDiscounts(discounts);
            }
        }

        // Reads back the full table, blocking the calling thread until the query returns, and
        // publishes it, so the memory cache mirrors the database, including other retailers' rows.
        db = getDatabase();

        if (db != null) {
            dao = db.getDiscountDao();

            if (dao != null) {
                @Nullable Single<List<Discount>> single = dao.getDiscounts();

                if (single != null) {
                    @Nullable List<Discount> list = single.blockingGet();

                    if (list != null) {
                        AppDataCache.INSTANCE.getDiscounts().onNext(list);
                    }
                }
            }
        }
    }

    /**
     * The first call creates the database through the lazy holder; later calls return that same
     * value.
     */
    private final ApplicationDatabase getDatabase() {
        return (ApplicationDatabase) this.database.getValue();
    }

    /**
     * The first call creates the API client through the lazy holder; later calls reuse it.
     */
    private final YoyoApi getApi() {
        return (YoyoApi) this.apiService.getValue();
    }

    /**
     * Static helpers that the nested error handlers use to reach the private loaders; each
     * forwards straight to the instance method.
     */
    public static final Observable access$loadCachedAnnouncements(OfferRepository $receiver) {
        return $receiver.loadAnnouncementsFromDb();
    }

    public static final Observable access$loadCachedDiscounts(OfferRepository $receiver, Integer retailerId) {
        return $receiver.loadDiscountsFromDb(retailerId);
    }

    /**
     * Forward to the private getters and to replaceDiscountsInDb for code holding only a
     * repository reference.
     */
    public static final ApplicationDatabase access$getDatabase$p(OfferRepository $receiver) {
        return $receiver.getDatabase();
    }

    public static final YoyoApi access$getApi$p(OfferRepository $receiver) {
        return $receiver.getApi();
    }

    public static final void access$replaceDiscountsInDb(OfferRepository $receiver, List discounts, Integer retailerId) {
        $receiver.replaceDiscountsInDb(discounts, retailerId);
    }
}
