/*
 * Implements the UserService calls against the remote YoyoApi, and each call is built the same
 * way. The current session emits a user id and token, flatMap turns that into one API request,
 * HttpErrorParser wraps the request, and RxJava operators then unwrap, publish, error-check and
 * save the result. The API service and Room database sit in Kotlin lazy fields that are created on
 * first use and reused after that. User updates feed the AppDataCache user subject and then the
 * locale UserRepository. Balances feed the balances subject and the BalanceDao table, which also
 * serves as fallback and optional cached source.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.BalanceDao;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.BodyPassword;
import com.norrarex.lib.io.model.yoyo.DeviceToken;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.body.BodyDeviceToken;
import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.model.yoyo.body.BodyEmailVerification;
import com.norrarex.lib.io.model.yoyo.body.BodyUserAddReferral;
import com.norrarex.lib.io.model.yoyo.body.BodyUserChangePassword;
import com.norrarex.lib.io.model.yoyo.body.BodyUserDetails;
import com.norrarex.lib.io.model.yoyo.data.DataBalances;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.data.DataUserWithPromo;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.YoyoSdk;

import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * API requests go out only when a returned stream is subscribed, because each request is created
 * inside a flatMap over the session. The only state is the two lazy fields, so one instance can
 * serve every call.
 */
public final class UserRepositoryImpl implements UserService {
    /**
     * Built on the first getApiService call by ApiServiceProvider. Kotlin's lazy defaults to
     * synchronized mode, so concurrent first calls still produce a single service.
     */
    private final Lazy apiService = LazyKt.lazy(ApiServiceProvider.INSTANCE);
    /**
     * Resolved on the first getDatabase call, which is when the YoyoSdk app context is read;
     * constructing this class does not open the database.
     */
    private final Lazy database = LazyKt.lazy(DatabaseProvider.INSTANCE);

    @Override
    public Observable<User> changePassword(final String oldPassword, final String newPassword) {
        // Each session emission yields one password-change request; if the session emits twice,
        // flatMap keeps both, and two requests are sent.
        Observable<Response<DataUser>> request =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(
                                new Function<UserIdAndToken, ObservableSource<? extends Response<DataUser>>>() {
                                    @Override
                                    public final ObservableSource<? extends Response<DataUser>> apply(
                                            UserIdAndToken zip) {
                                        // Token and user id both come from the session, and the
                                        // literal "v5" sits in the same argument slot in every API
                                        // call in this class.
                                        return getApiService()
                                                .changeUserPassword(
                                                        zip.getUserToken(),
                                                        "v5",
                                                        zip.getUserId(),
                                                        new BodyUserChangePassword(oldPassword, newPassword)
                                                );
                                    }
                                });

        // Only unwrapping and the shared error handler follow. The changed user is returned to the
        // caller, but it is neither published to AppDataCache nor saved locally, unlike the other
        // user updates.
        Observable<User> result =
                HttpErrorParser.parseObservableError$default(request, null, 1, null)
                        .map(ExtractUserFromPasswordChange.INSTANCE)
                        .onErrorResumeNext(HandleUserErrorAfterPasswordChange.INSTANCE);
        return result;
    }

    @Override
    public Completable verifyPassword(final String password) {
        // flatMapCompletable drops values and completes once the session and every inner verify
        // request complete; an error from the session or any request fails the whole Completable.
        Completable completable =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMapCompletable(new Function<UserIdAndToken, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(UserIdAndToken zip) {
                                return getApiService()
                                        .verifyPassword(
                                                zip.getUserToken(),
                                                "v5",
                                                zip.getUserId(),
                                                new BodyPassword(
                                                        password)
                                        );
                            }
                        });
        // Completable results use parseCompletableError. No error handler or listener call
        // follows, so failures reach the caller exactly as the parser emits them.
        return HttpErrorParser.parseCompletableError(completable);
    }

    @Override
    public Observable<User> updateUserDetails(
            final String firstName,
            final String lastName,
            final Date dateOfBirth,
            final String mobileNumber,
            final String postcode,
            final Boolean marketingOptIn) {

        // Same session-then-request shape, but the response type is DataUserWithPromo, so it needs
        // its own extractor.
        Observable<Response<DataUserWithPromo>> request =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataUserWithPromo>>>() {
                            @Override
                            public final ObservableSource<? extends Response<DataUserWithPromo>> apply(
                                    UserIdAndToken zip) {
                                return getApiService()
                                        .updateUserDetails(
                                                zip.getUserToken(),
                                                "v5",
                                                zip.getUserId(),
                                                new BodyUserDetails(
                                                        firstName,
                                                        lastName,
                                                        dateOfBirth,
                                                        mobileNumber,
                                                        postcode,
                                                        marketingOptIn
                                                )
                                        );
                            }
                        });

        // Order matters here. The user is published to the subject before the error handler runs,
        // and the save comes last, after onErrorResumeNext. So a subject subscriber sees the new
        // user even if saving later fails, and a save failure skips the handler and its listener
        // call.
        Observable<User> result =
                HttpErrorParser.parseObservableError$default(request, null, 1, null)
                        .map(ExtractUserFromDetails.INSTANCE)
                        .doOnNext(PublishUserAfterDetails.INSTANCE)
                        .onErrorResumeNext(HandleUserErrorAfterDetails.INSTANCE)
                        .flatMap(SaveUserAfterDetails.INSTANCE);
        return result;
    }

    /**
     * Sends an email verification with the given email and type. No user is returned or cached.
     */
    @Override
    public Completable sendEmailVerification(final String email, final String type) {
        Completable completable =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMapCompletable(new Function<UserIdAndToken, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(UserIdAndToken it) {
                                return getApiService()
                                        .sendEmailVerification(
                                                it.getUserToken(), "v5", it.getUserId(),
                                                new BodyEmailVerification(email, type
                                                )
                                        );
                            }
                        });
        // Like verifyPassword, the only error processing is the parser; no user is extracted,
        // published or stored.
        return HttpErrorParser.parseCompletableError(completable);
    }

    public Observable<User> updateDeviceToken(final String token, final String deviceId) {
        Observable<Response<DataUser>> request =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataUser>>>() {
                            @Override
                            public final ObservableSource<? extends Response<DataUser>> apply(
                                    UserIdAndToken zip) {
                                // deviceId is its own request argument, while token is wrapped
                                // twice, first in DeviceToken and then in BodyDeviceToken.
                                return getApiService()
                                        .updateDeviceToken(
                                                zip.getUserToken(),
                                                "v5",
                                                zip.getUserId(),
                                                deviceId,
                                                new BodyDeviceToken(
                                                        new DeviceToken(token)
                                                )
                                        );
                            }
                        });

        // Same four steps as updateUserDetails, in the same order: unwrap, publish, shared error
        // handler, save.
        Observable<User> result =
                HttpErrorParser.parseObservableError$default(request, null, 1, null)
                        .map(ExtractUserFromDeviceToken.INSTANCE)
                        .doOnNext(PublishUserAfterDeviceToken.INSTANCE)
                        .onErrorResumeNext(HandleUserErrorAfterDeviceToken.INSTANCE)
                        .flatMap(SaveUserAfterDeviceToken.INSTANCE);
        return result;
    }

    @Override
    public Observable<User> addReferral(final String code) {
        // The referral code is the only caller-supplied value; id and token again come from each
        // session emission.
        Observable<Response<DataUser>> request =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataUser>>>() {
                            @Override
                            public final ObservableSource<? extends Response<DataUser>> apply(
                                    UserIdAndToken idAndToken) {
                                return getApiService()
                                        .addReferral(
                                                idAndToken
                                                        .getUserToken(),
                                                "v5",
                                                idAndToken.getUserId(),
                                                new BodyUserAddReferral(code));
                            }
                        });

        // This chain unwraps, publishes and saves without an onErrorResumeNext step. On a referral
        // failure, neither triggerSpecificError nor the AppUpdateListener is called, and the error
        // goes straight to the subscriber.
        Observable<User> result =
                HttpErrorParser.parseObservableError$default(request, null, 1, null)
                        .map(ExtractUserFromReferral.INSTANCE)
                        .doOnNext(PublishUserAfterReferral.INSTANCE)
                        .flatMap(SaveUserAfterReferral.INSTANCE);
        return result;
    }

    @Override
    public Observable<User> getUserProfile(final String userId) {
        Observable<Response<DataUser>> request =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataUser>>>() {
                            @Override
                            public final ObservableSource<? extends Response<DataUser>> apply(
                                    UserIdAndToken zip) {
                                // Two ids are sent: the session's own user id and the userId
                                // parameter naming the profile to fetch, and the two may differ.
                                return getApiService().getUser(
                                        zip.getUserToken(),
                                        "v5",
                                        zip.getUserId(),
                                        userId
                                );
                            }
                        });

        // A fetched profile is treated like an update: it is pushed into the user subject and
        // saved locally, with the shared handler between those steps.
        Observable<User> result =
                HttpErrorParser.parseObservableError$default(request, null, 1, null)
                        .map(ExtractUserFromCode.INSTANCE)
                        .doOnNext(PublishUserAfterCode.INSTANCE)
                        .onErrorResumeNext(HandleUserErrorAfterCode.INSTANCE)
                        .flatMap(SaveUserAfterCode.INSTANCE);
        return result;
    }

    @Override
    public Observable<User> updateEmail(final String email) {
        Observable<Response<DataUser>> request =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataUser>>>() {
                            @Override
                            public final ObservableSource<? extends Response<DataUser>> apply(
                                    UserIdAndToken zip) {
                                // The new address travels in a BodyEmail; the response carries the
                                // updated user that the steps below unwrap.
                                return getApiService()
                                        .updateUserEmail(
                                                zip.getUserToken(),
                                                "v5",
                                                zip.getUserId(),
                                                new BodyEmail(email)
                                        );
                            }
                        });

        // The publish step runs before the error handler, so only errors raised up to that point
        // reach HandleUserErrorAfterEmail; the save that follows is outside it.
        Observable<User> result =
                HttpErrorParser.parseObservableError$default(request, null, 1, null)
                        .map(ExtractUserFromEmail.INSTANCE)
                        .doOnNext(PublishUserAfterEmail.INSTANCE)
                        .onErrorResumeNext(HandleUserErrorAfterEmail.INSTANCE)
                        .flatMap(SaveUserAfterEmail.INSTANCE);
        return result;
    }

    @Override
    public Observable<List<Balance>> getBalances(final String userId, boolean fromCache) {
        Observable<Response<DataBalances>> request =
                SessionRepository.INSTANCE.getUserSession()
                        .flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataBalances>>>() {
                            @Override
                            public final ObservableSource<? extends Response<DataBalances>> apply(
                                    UserIdAndToken it) {
                                // Balances are requested for the userId argument, with the
                                // session's own id and token sent alongside.
                                return getApiService().getBalances(
                                        it.getUserToken(),
                                        "v5",
                                        it.getUserId(),
                                        userId
                                );
                            }
                        });

        // On a successful fetch, the list is unwrapped, pushed to the balances subject, and then
        // written to the table, so subject subscribers see it before it is stored. Because
        // onErrorResumeNext comes after both doOnNext steps, an exception from the database write
        // is also caught by the fallback below.
        final Observable<List<Balance>> obs =
                HttpErrorParser.parseObservableError$default(request, null, 1, null)
                        .map(ExtractBalances.INSTANCE)
                        .doOnNext(PublishBalances.INSTANCE)
                        .doOnNext(new Consumer<List<Balance>>() {
                            // Replace the stored balances with the fetched ones
                            @Override
                            public void accept(List<Balance> balances) {
                                // Clearing before inserting makes the table match the fetched list
                                // instead of merging into it. For example, 3 stored rows and 2
                                // fetched balances leave exactly those 2.
                                ApplicationDatabase database = getDatabase();
                                if (database != null) {
                                    BalanceDao dao = database.getBalanceDao();
                                    if (dao != null) {
                                        dao.clear();
                                    }
                                }
                                // getDatabase is called again, but the lazy field returns the same
                                // instance as above.
                                ApplicationDatabase database2 = getDatabase();
                                if (database2 != null) {
                                    BalanceDao dao = database2.getBalanceDao();
                                    if (dao != null) {
                                        dao.insertAll(balances);
                                    }
                                }
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends Balance>>>() {
                            // On a non-specific error, fall back to the stored balances
                            @Override
                            public final ObservableSource<? extends List<Balance>> apply(
                                    Throwable error) {
                                // Specific errors only trigger their handler and are re-emitted;
                                // they never fall back to stored balances.
                                if (YoyoErrorChecks.isSpecificError(error)) {
                                    YoyoErrorChecks.triggerSpecificError(error);
                                    return Observable.error(error);
                                } else {
                                    AppUpdateListener appUpdateListener =
                                            YoyoSdk.getAppConfig();
                                    if (appUpdateListener != null) {
                                        appUpdateListener.onUpdateFailed(
                                                error);
                                    }
                                    // For other errors, after the listener is told, the subscriber
                                    // gets the stored list from getAll instead of an error. A
                                    // failed fetch with 4 cached balances still emits those 4 and
                                    // completes, since the Single yields one value.
                                    ApplicationDatabase applicationDatabase =
                                            getDatabase();
                                    if (applicationDatabase != null) {
                                        BalanceDao balanceDao =
                                                applicationDatabase.getBalanceDao();
                                        if (balanceDao != null) {
                                            Single<List<Balance>> stored =
                                                    balanceDao.getAll();
                                            if (stored != null) {
                                                return stored.toObservable();
                                            }
                                        }
                                    }
                                }
                                return null;
                            }
                        });

        if (fromCache) {
            // Emit the stored balances after the fetched ones
            Observable fromLocal = null;
            // The stored-balances source is built when getBalances is called, not on subscription,
            // because getAll is invoked here directly.
            ApplicationDatabase database = this.getDatabase();
            if (database != null) {
                BalanceDao dao = database.getBalanceDao();
                if (dao != null) {
                    Single<List<Balance>> stored = dao.getAll();
                    if (stored != null) {
                        fromLocal = stored.toObservable();
                    }
                }
            }
            // concat subscribes to the stored source only after obs completes. If obs ends in an
            // error, the stored list is not emitted and the error passes on. With a successful
            // fetch of 2 balances, the subscriber first gets that list, then the list read from
            // the table.
            Observable concat = Observable.concat(obs, fromLocal);
            return concat;
        }

        // Without fromCache, the result is just the fetch, or the stored fallback after a
        // non-specific error.
        return obs;
    }

    private ApplicationDatabase getDatabase() {
        // The Lazy field is declared raw, so its value needs a cast; the first call runs
        // DatabaseProvider.
        return (ApplicationDatabase) database.getValue();
    }

    private YoyoApi getApiService() {
        // The first call creates the service through ApiServiceProvider; later calls return that
        // same instance.
        return (YoyoApi) apiService.getValue();
    }
}
