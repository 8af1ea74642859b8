/*
 * Serves stamp cards by fetching them from YoyoApi for the current session, storing them through
 * the stamp card DAO and falling back to stored cards on ordinary failures. getStampCards builds
 * the request stream; on each successful list, writeStampCards replaces stored cards and publishes
 * the whole stored table to AppDataCache. cachedStampCards reads stored cards, optionally filtered
 * by retailer, and serves both as the error fallback and, with useCache, as the first emission.
 * The API and database are each created lazily on first use.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.StampCardDao;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.data.DataStampCards;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class StampCardRepository implements StampCardService {
    /**
     * StampApiProvider and DatabaseProvider run only on the first read through getApi and
     * getDatabase.
     */
    private final Lazy api = LazyKt.lazy(StampApiProvider.INSTANCE);
    private final Lazy database = LazyKt.lazy(DatabaseProvider.INSTANCE);

    private final YoyoApi getApi() {
        return (YoyoApi) this.api.getValue();
    }

    private final ApplicationDatabase getDatabase() {
        return (ApplicationDatabase) this.database.getValue();
    }

    // Reads the stored stamp cards, keeping only the given retailer's cards when a retailer is set.
    private final Single<List<StampCard>> cachedStampCards(final Long retailerId) {
        // Each step is null-checked, so a missing database, DAO or getAll result makes the method
        // return null instead of a Single.
        Single<List<StampCard>> stamps = null;
        StampCardDao offerDao = null;
        ApplicationDatabase database = getDatabase();
        if (database != null) {
            offerDao = database.getStampCardDao();
        }
        if (offerDao != null) {
            stamps = offerDao.getAll();
        }
        if (stamps != null) {
            return stamps.map(new Function<List<StampCard>, List<StampCard>>() {
                @Override
                public final List<StampCard> apply(List<StampCard> it) {
                    Long filterId = retailerId;
                    // A null retailerId leaves the list unfiltered; otherwise only matching cards
                    // are kept, e.g. retailer 7 over cards with ids 7, 3, 7 keeps the two 7s.
                    if (filterId != null) {
                        List<StampCard> list = new ArrayList<>();
                        for (StampCard stamp : it) {
                            Long selectedId = retailerId;
                            // Comparing with longValue() matches by number rather than by Long
                            // object identity.
                            if (!(selectedId == null || stamp.getRetailerId() != selectedId.longValue())) {
                                list.add(stamp);
                            }
                        }
                        it = list;
                    }
                    return it;
                }
            });
        }
        return null;
    }

    // Replaces the stored stamp cards and publishes the stored list.
    private final void writeStampCards(List<StampCard> stamps, Long retailerId) {
        StampCardDao offerDao;
        // With a retailer set, deleteById gets that retailer id; otherwise deleteAll runs, and
        // either way deletion comes before insertAll.
        if (retailerId != null) {
            ApplicationDatabase database = getDatabase();
            offerDao = null;
            if (database != null) {
                offerDao = database.getStampCardDao();
            }
            if (offerDao != null) {
                offerDao.deleteById(retailerId);
            }
        } else {
            ApplicationDatabase database;
            database = getDatabase();
            offerDao = null;
            if (database != null) {
                offerDao = database.getStampCardDao();
            }
            if (offerDao != null) {
                offerDao.deleteAll();
            }
        }
        ApplicationDatabase database = getDatabase();
        offerDao = null;
        if (database != null) {
            offerDao = database.getStampCardDao();
        }
        if (offerDao != null) {
            offerDao.insertAll(stamps);
        }
        database = getDatabase();
        offerDao = null;
        if (database != null) {
            offerDao = database.getStampCardDao();
        }
        if (offerDao != null) {
            // The whole table is re-read rather than reusing the inserted list, so AppDataCache
            // gets every stored card, which can be more than the cards just fetched.
            Single<List<StampCard>> stampsMaybe = offerDao.getAll();
            if (stampsMaybe != null) {
                // blockingGet waits on the calling thread, here the thread running the stream's
                // doOnNext.
                List<StampCard> stampList = stampsMaybe.blockingGet();
                if (stampList != null) {
                    AppDataCache.INSTANCE.getStampCards().onNext(stampList);
                }
            }
        }
    }

    @Override
    public Observable<List<StampCard>> getStampCards(final String cardType, final Long retailerId, boolean useCache) {
        // For each session emission, one getStampCards call is made with token, "v5", user id,
        // card type and retailerId, which may be null.
        Observable request = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataStampCards>>>() {
            @Override
            public final ObservableSource<? extends Response<DataStampCards>> apply(UserIdAndToken it) {
                return StampCardRepository.this.getApi().getStampCards(it.getUserToken(), "v5", it.getUserId(), cardType, retailerId);
            }
        });
        // Storing and publishing run inside doOnNext, so a write failure becomes a stream error
        // that the handler below receives.
        Observable stampCards = HttpErrorParser.parseObservableError$default(request, null, 1, null).map(StampCardsMapper.INSTANCE).doOnNext(new Consumer<List<StampCard>>() {
            @Override
            public final void accept(List<StampCard> stamps) {
                StampCardRepository INSTANCE = StampCardRepository.this;
                INSTANCE.writeStampCards(stamps, retailerId);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<StampCard>>>() {
            @Override
            public final ObservableSource<? extends List<StampCard>> apply(Throwable error) {
                Observable<List<StampCard>> result;
                // Specific errors propagate unchanged; other errors go to the update listener and
                // are replaced by stored cards under the same retailer filter.
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    result = Observable.error(error);
                } else {
                    AppUpdateListener listener = YoyoSdk.getAppConfig();
                    if (listener != null) {
                        listener.onUpdateFailed(error);
                    }
                    Single<List<StampCard>> cached = StampCardRepository.this.cachedStampCards(retailerId);
                    result = cached != null ? cached.toObservable() : null;
                }
                return result;
            }
        });
        // With useCache, stored cards are emitted first and the network result or its fallback
        // follows, so a subscriber can receive two lists.
        if (useCache) {
            Single<List<StampCard>> cached = cachedStampCards(retailerId);

            stampCards = Observable.concat(cached != null ? cached.toObservable() : null, stampCards);
        }
        return stampCards;
    }
}
