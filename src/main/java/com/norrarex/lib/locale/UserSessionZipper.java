/*
 * Stateless zip function for SessionRepository.getUserSession that pairs each user id with its
 * matching session token in a UserIdAndToken.
 */
package com.norrarex.lib.locale;

import com.norrarex.lib.cache.UserIdAndToken;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.BiFunction;

final class UserSessionZipper<T1, T2, R> implements BiFunction<Long, String, UserIdAndToken> {
	public static final UserSessionZipper INSTANCE = new UserSessionZipper();

	@NotNull
	@Override
	public final UserIdAndToken apply(@NotNull Long userId, @NotNull String sessionToken) {
		return new UserIdAndToken(userId, sessionToken);
	}
}
