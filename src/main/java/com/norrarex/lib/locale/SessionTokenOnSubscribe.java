/*
 * Reads the stored user token when the Single is subscribed and succeeds with it.
 */
package com.norrarex.lib.locale;

import com.norrarex.lib.io.model.yoyo.YoyoException;

import org.jetbrains.annotations.NotNull;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Called when the single is subscribed.
 *
 */
final class SessionTokenOnSubscribe<T> implements SingleOnSubscribe<String> {
	public static final SessionTokenOnSubscribe INSTANCE = new SessionTokenOnSubscribe();

	@Override
	public final void subscribe(@NotNull SingleEmitter<String> emitter) {
		String token = SessionRepository.access$getSessionApi(SessionRepository.INSTANCE).getUserToken();
		// A missing token means there is no session: the Single fails with a YoyoException
		// carrying code 401 instead of emitting null.
		if (token == null) {
			YoyoException error = new YoyoException(null, "User is not logged in", 401);
			emitter.onError(error);
		} else {
			emitter.onSuccess(token);
		}
	}
}
