package com.norrarex.norrarex.user;

import com.norrarex.lib.io.model.yoyo.User;

import h.b.l_2;
import h.b.q;
import h.b.b0.Function;

import kotlin.a0.d.Intrinsics;

/**
 * Stateless; one shared INSTANCE serves every caller.
 */
final class UserSingleMapper<T, R> implements Function<User, q<? extends User>> {
    public static final UserSingleMapper INSTANCE = new UserSingleMapper<>();

    UserSingleMapper() {
    }

    @Override
    public final q<? extends User> apply(User it) {
        // Throws on a null user before wrapping it.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return l_2.just(it);
    }
}
