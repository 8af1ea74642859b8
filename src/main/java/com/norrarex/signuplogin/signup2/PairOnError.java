/*
 * Error fallback that ignores the throwable and returns the screen state and user pair given at
 * construction, so a failing step yields that pair.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.ScreenState;

import io.reactivex.functions.Function;
import kotlin.Pair;

final class PairOnError<T, R> implements Function<Throwable, Pair<ScreenState, User>> {
    final Pair<ScreenState, User> pair;

    @Override
    public final Pair<ScreenState, User> apply(Throwable it) {
        return pair;
    }

    PairOnError(Pair<ScreenState, User> pair) {
        this.pair = pair;
    }
}
