/*
 * Reads the stored user id when the Observable is subscribed and emits it as the only item before
 * completing.
 */
package com.norrarex.lib.locale;

import com.norrarex.lib.io.model.yoyo.YoyoException;

import org.jetbrains.annotations.NotNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Called when the observable was subscribed. Emits the current user ID.
 *
 */
final class UserIdOnSubscribe<T> implements ObservableOnSubscribe<Long> {
	public static final UserIdOnSubscribe INSTANCE = new UserIdOnSubscribe();

	@Override
	public final void subscribe(@NotNull ObservableEmitter<Long> emitter) {
		Long userId = SessionRepository.access$getSessionApi(SessionRepository.INSTANCE).getUserId();
		// With no stored id, the stream fails with a 401 YoyoException and returns before onNext,
		// so nothing is emitted.
		if (userId == null) {
			emitter.onError(new YoyoException( null, "User is not logged in", 401));
			return;
		}

		emitter.onNext(userId);
		emitter.onComplete();
	}
}
