/*
 * Holds the subscription logic behind SessionRepository.createSession: it saves the session from
 * the given DataCreateSession into the shared SecurePreferences, then emits that same object once
 * and completes.
 */
package com.norrarex.lib.locale;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import org.jetbrains.annotations.NotNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Called when the observable was subscribed. Stores the session and emits it.
 *
 */
final class CreateSessionOnSubscribe<T> implements ObservableOnSubscribe<DataCreateSession> {
	final DataCreateSession dataSession;

	@Override
	public final void subscribe(@NotNull ObservableEmitter<DataCreateSession> emitter) {
		// If the subscriber has already disposed, nothing is stored or emitted.
		if (emitter.isDisposed()) {
			return;
		}

		SessionRepository.access$getSessionApi(SessionRepository.INSTANCE).setSession(dataSession.getSession());
		emitter.onNext(dataSession);
		emitter.onComplete();
	}

	CreateSessionOnSubscribe(DataCreateSession dataSession) {
		this.dataSession = dataSession;
	}
}
