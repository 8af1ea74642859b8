/*
 * Rx function that pairs each emitted screen state with one fixed user, so the state fetched after
 * sign-up travels downstream with the registered user.
 */
package com.norrarex.signuplogin.presentation.signup;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.ScreenState;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;

final class PairWithUser<T, R> implements Function<ScreenState, Pair<? extends ScreenState, ? extends User>> {
    final User user;

    @Override
    public final Pair<ScreenState, User> apply(ScreenState it) {
        return TuplesKt.to(it, this.user);
    }

    PairWithUser(User user) {
        this.user = user;
    }
}
