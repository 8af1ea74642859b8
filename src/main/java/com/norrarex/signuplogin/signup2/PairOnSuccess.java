/*
 * Maps any boolean result to the screen state and user pair given at construction, so the
 * boolean's value never changes what flows downstream.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.ScreenState;

import io.reactivex.functions.Function;
import kotlin.Pair;

final class PairOnSuccess<T, R> implements Function<Boolean, Pair<ScreenState, User>> {
    final Pair<ScreenState, User> pair;

    @Override
    public final Pair<ScreenState, User> apply(Boolean it) {
        return pair;
    }

    PairOnSuccess(Pair<ScreenState, User> pair) {
        this.pair = pair;
    }
}
