/*
 * Implements the loyalty service on top of the current user session. Each call first takes the
 * session from SessionRepository, then sends a YoyoApi request using its user id and, for stats,
 * its token. getLoyaltyReference saves the returned reference into secure preferences.
 * getRetailerLoyaltyStats merges a card and emits the resulting stats list. Both pass failures to
 * shared error handlers that report them and still end the stream in error, so callers must handle
 * onError.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.body.BodyLoyaltyCard;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.storage.SecurePreferences;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RetailerLoyaltyRepository implements LoyaltyService {
    private final Lazy apiService = LazyKt.lazy(LoyaltyApiServiceHolder.INSTANCE);
    private final Lazy sessionStore = LazyKt.lazy(LoyaltySessionStoreHolder.INSTANCE);

    @Override
    public Observable<String> getLoyaltyReference() {
        // flatMap sends one request for each session emission, so a session stream that emits
        // several times triggers several lookups.
        Observable<String> observable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends String>>() {
            @Override
            public final ObservableSource<? extends String> apply(UserIdAndToken session) {
                return getApiService().getLoyaltyReference(session.getUserId(), "v5");
            }
        }).doOnNext(new Consumer<String>() {
            @Override
            public final void accept(String reference) {
                // The reference is saved only on success, before it reaches the subscriber.
                getSessionStore().setLoyaltyReference(reference);
            }
        }).onErrorResumeNext(SessionErrorReporter.INSTANCE);
        return observable;
    }

    @Override
    public Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStats(final String cardVerificationCode, final String cardBarcode) {
        Observable map = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataRetailerLoyaltyStats>>>() {
            @Override
            public final ObservableSource<? extends Response<DataRetailerLoyaltyStats>> apply(UserIdAndToken session) {
                // Unlike getLoyaltyReference, this request sends the session token as well as the
                // user id, along with the card's verification code and barcode in the body.
                return getApiService().mergeLoyaltyCards(session.getUserToken(), "v5", session.getUserId(), new BodyLoyaltyCard(cardVerificationCode, cardBarcode));
            }
        }).map(LoyaltyStatsExtractor.INSTANCE);
        // The parser wraps the whole chain, so failures from the session lookup and the extractor
        // also pass through it, and the fallback receives whatever error the parser emits.
        Observable result = HttpErrorParser.parseObservableError$default(map, null, 1, null).onErrorResumeNext(LoyaltyStatsErrorFallback.INSTANCE);
        return result;
    }

    private final SecurePreferences getSessionStore() {
        return (SecurePreferences) this.sessionStore.getValue();
    }

    private final YoyoApi getApiService() {
        return (YoyoApi) this.apiService.getValue();
    }
}
