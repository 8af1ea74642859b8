/*
 * Implements SessionService's account operations against the remote UserApi: two login calls,
 * password reset, Facebook account check, logout, session refresh and retailer loyalty stats. The
 * API client is created lazily on first use through getService, and the anonymous callbacks reach
 * it through serviceOf. Both login paths first obtain a push token, combine it with the
 * installation id into a request body, send that body and run failures through HttpErrorParser. On
 * success they cache the user in SecurePreferences, publish the user and balances to AppDataCache,
 * store the session through SessionRepository and finally emit the user saved by the locale
 * UserRepository.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.PushProvider;
import com.norrarex.lib.app.model.RegisterUser;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.UserApi;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.c.push.FcmTokenManager;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.model.yoyo.body.BodyTimestamp;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFacebook;
import com.norrarex.lib.io.model.yoyo.body.BodyUserRegisterLogin;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserRepository implements SessionService {
  /**
   * Holds the UserApi until it is first needed; ServiceInitializer builds it on the first getValue
   * call.
   */
  private final Lazy serviceLazy = LazyKt.lazy(ServiceInitializer.instance);

  // Gives the anonymous callbacks access to the lazily created service.
  public static final UserApi serviceOf(UserRepository repository) {
    // The callbacks call this when a request is actually sent, so building the body or reading the
    // token never creates the service by itself.
    return repository.getService();
  }

  /**
   * Each body is built only after the push token is known, because LoginBodyBuilder runs as a
   * flatMap step on getPushToken's stream.
   */
  private final Observable<BodyUserRegisterLogin> createLoginRegisterObservable(String email, String password, String uuid, String referralCode, String gender, String mobileNumber, String countryCode, String firstName, String lastName, Date dateOfBirth, String[] interests, String middleName, String campaignCode, String addressLine) {
    return this.getPushToken().flatMap(new LoginBodyBuilder(email, password, firstName, lastName, gender, mobileNumber, countryCode, dateOfBirth, interests, middleName, campaignCode, addressLine, uuid, referralCode));
  }

  // Falls back to an empty token when no push provider is set or FCM fails.
  private final Observable<String> getPushToken() {
    PushProvider pushProvider = YoyoSdk.getPushProvider();
    if (pushProvider != null) {
      // Only FCM yields a real token. Any other provider, or a null provider, falls through to
      // Observable.just(""), which emits one empty token, so the login still proceeds without a
      // device token.
      switch (pushProvider) {
        case FCM:
          return FcmTokenManager.INSTANCE.fetchPushToken().onErrorReturn(EmptyStringOnError.instance);
        default:
          break;
      }
    }

    return Observable.just("");
  }

  @Override
  public Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStatsForUser(String cardVerificationCode, String cardBarcode) {
    // The card verification code and barcode are sent to the stats endpoint, and the mapper then
    // reduces the response to its list.
    Observable stats = this.getService().getLoyaltyStats("v5", cardVerificationCode, cardBarcode).map(RetailerStatsMapper.instance);
    // Failures on the stats stream are run through HttpErrorParser before callers see them.
    return HttpErrorParser.parseObservableError$default(stats, null, 1, null);
  }

  @Override
  public Observable<User> loginWithAccount(RegisterUser user) {
    // Email and name are dereferenced directly, so a RegisterUser without them throws here. The
    // password is optional and becomes null when absent.
    String email = user.getEmail().getAddress();
    YoyoPassword password = user.getPassword();
    // The built body is flat-mapped into the registerUser call, so nothing is sent until both the
    // push token and the installation id have been emitted.
    Observable request = this.createLoginRegisterObservable(email, password != null ? password.getCode() : null, user.getTitle(), user.getReferralCode(), user.getGender(), user.getMobileNumber(), user.getCountryCode(), user.getName().getFirstName(), user.getName().getLastName(), user.getDateOfBirth(), user.getInterests(), user.getMiddleName(), user.getCampaignCode(), user.getAddressLine()).flatMap(new Function<BodyUserRegisterLogin, ObservableSource<? extends ResponseWithMeta<DataCreateSession, MetaDate>>>() {
      @Override
      public final ObservableSource<? extends ResponseWithMeta<DataCreateSession, MetaDate>> apply(BodyUserRegisterLogin it) {
        return UserRepository.serviceOf(UserRepository.this).registerUser("v5", it);
      }
    });
    Observable response = HttpErrorParser.parseObservableError$default(request, null, 1, null);
    // Order matters here. The doOnNext steps run on the unwrapped session before storage, so the
    // user is cached and published even if the later SessionRepository or UserRepository step
    // fails. The last flatMap makes the saved User the emitted value.
    return response.map(RegisterDataExtractor.instance).doOnNext(LoginUserCacheWriter.instance).doOnNext(LoginUserPublisher.instance).doOnNext(LoginBalancesPublisher.instance).flatMap(LoginPersistMapper.instance).flatMap(LoginUserFetchMapper.instance);
  }

  /**
   * Completes when the reset request succeeds. The email goes into a BodyEmail, and request
   * failures are converted by HttpErrorParser.
   */
  @Override
  public Completable resetPassword(String email) {
    return HttpErrorParser.parseCompletableError(this.getService().requestPasswordReset("v5", new BodyEmail(email)));
  }

  @Override
  public Observable<Boolean> checkFacebookAccount(String facebookAccessToken) {
    // Errors are parsed before the response is reduced to its exists flag, so a failed check
    // reaches the subscriber as an error rather than as false.
    return HttpErrorParser.parseObservableError$default(this.getService().checkFacebookAccount("v5", new BodyUserFacebook(facebookAccessToken, null, null, null, null, 30, null)), null, 1, null).map(FacebookAccountExistsMapper.instance);
  }

  @Override
  public Observable<User> login(String email, String password, String uuid, String middleName) {
    // Plain login. Only email, password, uuid and middle name reach the body; the other eight
    // fields are null, so neither campaign metadata nor a referral code is sent.
    Observable request = this.createLoginRegisterObservable(email, password, uuid, null, null, null, null, null, null, null, null, middleName, null, null).flatMap(new Function<BodyUserRegisterLogin, ObservableSource<? extends ResponseWithMeta<DataCreateSession, MetaDate>>>() {
      @Override
      public final ObservableSource<? extends ResponseWithMeta<DataCreateSession, MetaDate>> apply(BodyUserRegisterLogin it) {
        return UserRepository.serviceOf(UserRepository.this).loginUser("v5", it);
      }
    });
    Observable response = HttpErrorParser.parseObservableError$default(request, null, 1, null);
    // Same post-processing as loginWithAccount, with one addition: doOnError sits before the
    // storage flatMaps. So RegistrationErrorHandler sees request, parsing and side-effect failures
    // but not storage failures, and it only observes them, so each error still reaches the
    // subscriber.
    return response.map(RegisterDataMapper.instance).doOnNext(UserCacheWriter.instance).doOnNext(UserEventPublisher.instance).doOnNext(BalancesPublisher.instance).doOnError(RegistrationErrorHandler.instance).flatMap(RegistrationPersistMapper.instance).flatMap(RegistrationUserFetchMapper.instance);
  }

  /**
   * Nothing is sent until SessionRepository supplies the stored token, because the logout call is
   * built inside flatMapCompletable.
   */
  public final Completable logout() {
    // The stored session token is passed twice to logoutUser, and errors are converted below.
    Completable request = SessionRepository.INSTANCE.getSessionToken().flatMapCompletable(new Function<String, CompletableSource>() {
      @Override
      public final CompletableSource apply(String it) {
        return UserRepository.serviceOf(UserRepository.this).logoutUser(it, "v5", it);
      }
    });
    return HttpErrorParser.parseCompletableError(request);
  }

  /**
   * Refreshes the current session. The stored token is turned into an Observable so that it can be
   * chained into refreshSession, and each refresh sends a new BodyTimestamp.
   */
  public Observable<Session> fetchSession() {
    Observable request = SessionRepository.INSTANCE.getSessionToken().toObservable().flatMap(new Function<String, ObservableSource<? extends ResponseWithMeta<DataCreateSession, MetaDate>>>() {
      @Override
      public final ObservableSource<? extends ResponseWithMeta<DataCreateSession, MetaDate>> apply(String it) {
        return UserRepository.serviceOf(UserRepository.this).refreshSession(it, "v5", new BodyTimestamp());
      }
    });
    // These are the same cache and publish side effects as the login chains, but the final step
    // emits the Session taken from the stored data instead of saving the user through
    // UserRepository.
    return HttpErrorParser.parseObservableError$default(request, null, 1, null).map(SessionDataExtractor.instance).doOnNext(SessionUserCacheWriter.instance).doOnNext(SessionUserPublisher.instance).doOnNext(SessionBalancesPublisher.instance).flatMap(SessionPersistMapper.instance).map(SessionExtractor.instance);
  }

  /**
   * The first call runs ServiceInitializer through the lazy, and later calls return the same
   * UserApi instance.
   */
  private final UserApi getService() {
    return (UserApi)this.serviceLazy.getValue();
  }
}
