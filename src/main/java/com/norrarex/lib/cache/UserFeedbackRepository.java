/*
 * Submits, lists and deletes user feedback on the server. Each method takes the user id and token
 * from SessionRepository and calls the matching YoyoApi endpoint with them and the fixed "v5"
 * argument. The result passes through HttpErrorParser, then an error handler that reports the
 * failure and rethrows it. Nothing is stored locally.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback;
import com.norrarex.lib.io.model.yoyo.data.DataUserFeedback;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserFeedbackRepository implements FeedbackService {

    /**
     * Built by FeedbackApiServiceProvider on the first getApiService call, then reused by all
     * three methods.
     */
    private final Lazy apiServiceLazy = LazyKt.lazy(FeedbackApiServiceProvider.INSTANCE);


    @Override
    public Completable submitFeedback(final BodyUserFeedback bodyUserFeedback, final int id) {
        // flatMapCompletable runs the API Completable for each session emission. The result
        // completes only after those finish and the session stream completes.
        Completable flatMapCompletable = SessionRepository.INSTANCE.getUserSession().flatMapCompletable(new Function<UserIdAndToken, CompletableSource>() {
            @Override
            public final CompletableSource apply(UserIdAndToken it) {
                return getApiService().updateUserFeedback(it.getUserToken(), "v5", it.getUserId(), id, bodyUserFeedback);
            }
        });

        // The handler always returns an error, so a failed submit still fails for the caller,
        // after any AppUpdateListener notification.
        Completable handled = HttpErrorParser.parseCompletableError(flatMapCompletable).onErrorResumeNext(FeedbackPostErrorHandler.INSTANCE);
        return handled;
    }


    @Override
    public Observable<List<UserFeedback>> getUserFeedback() {
        Observable<Response<DataUserFeedback>> listObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<?
                extends Response<
                        DataUserFeedback>>>() {

            @Override
            public final ObservableSource<? extends Response<DataUserFeedback>> apply(UserIdAndToken it) {
                return getApiService().getUserFeedback(it.getUserToken(), "v5", it.getUserId());
            }
        });
        // The error handler comes before map, so it sees only request and parsing errors; failures
        // in the mapping step skip it.
        Observable<List<UserFeedback>> feedback = HttpErrorParser.parseObservableError$default(listObservable, null, 1, null).onErrorResumeNext(FeedbackListErrorFallback.INSTANCE).map(FeedbackListMapper.INSTANCE);
        return feedback;
    }



    @Override
    public Completable deleteFeedback(final int id) {
        Completable flatMapCompletable = SessionRepository.INSTANCE.getUserSession().flatMapCompletable(new Function<UserIdAndToken, CompletableSource>() {
            @Override
            public final CompletableSource apply(UserIdAndToken it) {
                // The id goes to the API as an int, unlike the string id in
                // ContentFlagRepository.getContentFlagsById.
                return getApiService().deleteUserFeedback(it.getUserToken(), "v5", it.getUserId(), id);
            }
        });
        Completable handled = HttpErrorParser.parseCompletableError(flatMapCompletable).onErrorResumeNext(FeedbackDeleteErrorHandler.INSTANCE);
        return handled;
    }



    private YoyoApi getApiService() {
        return (YoyoApi) apiServiceLazy.getValue();
    }




}
