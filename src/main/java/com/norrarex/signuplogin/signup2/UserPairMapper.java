/*
 * Pairs each emitted screen state with the user given at construction, turning a flow lookup into
 * a screen state and user pair for later steps.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.ScreenState;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;

final class UserPairMapper<T, R> implements Function<ScreenState, Pair<ScreenState, User>> {
    final User user;

    @Override
    public final Pair<ScreenState, User> apply(ScreenState it) {
        return TuplesKt.to(it, this.user);
    }

    UserPairMapper(User user) {
        this.user = user;
    }
}
