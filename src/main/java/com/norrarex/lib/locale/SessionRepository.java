/*
 * Single access point for the stored session: the user id and token are read from
 * SecurePreferences, and a new session is written into it. The preferences and a one-thread
 * scheduler are both created lazily on first use. Reads of the id and token are subscribed on that
 * scheduler, so they run one at a time, off the caller's thread.
 */
package com.norrarex.lib.locale;

import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.cache.UserIdAndToken;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Repository managing the current user session (user ID and session token).
 *
 */
public final class SessionRepository {

	public static final SessionRepository INSTANCE = new SessionRepository();

	private static final Lazy sessionApi$delegate = LazyKt.lazy(SessionApiProvider.INSTANCE);

	private static final Lazy sessionScheduler$delegate = LazyKt.lazy(SessionSchedulerProvider.INSTANCE);

	private SessionRepository() {
	}

	/**
	 * Lets the package's subscribe classes reach the private lazy preferences.
	 */
	public static final SecurePreferences access$getSessionApi(SessionRepository repository) {
		return repository.getSessionApi();
	}

	@NotNull
	public final Single<String> getSessionToken() {
		Single<String> tokenSingle = Single.create(SessionTokenOnSubscribe.INSTANCE).subscribeOn(getSessionScheduler());

		return tokenSingle;
	}

	@NotNull
	public final Observable<Long> getCurrentUserId() {
		Observable<Long> observable = Observable.create(UserIdOnSubscribe.INSTANCE).subscribeOn(getSessionScheduler());

		return observable;
	}

	@NotNull
	public final Observable<UserIdAndToken> getUserSession() {
		// zip pairs the one id with the one token; if either source errors, for example when no
		// user is logged in, the combined stream errors too.
		Observable<UserIdAndToken> observable =
				Observable.zip(getCurrentUserId(), getSessionToken().toObservable(), UserSessionZipper.INSTANCE);

		return observable;
	}

	@NotNull
	public final Observable<DataCreateSession> createSession(@NotNull final DataCreateSession dataSession) {
		// This stream is not moved onto the session scheduler, so the session is stored on the
		// thread that subscribes.
		Observable<DataCreateSession> observable = Observable.create(new CreateSessionOnSubscribe<>(dataSession));

		return observable;
	}

	private final SecurePreferences getSessionApi() {
		Lazy delegate = sessionApi$delegate;
		return (SecurePreferences) delegate.getValue();
	}

	private final Scheduler getSessionScheduler() {
		Lazy delegate = sessionScheduler$delegate;
		return (Scheduler) delegate.getValue();
	}
}
