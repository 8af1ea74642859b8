/*
 * Pairs the latest email and password strings into a kotlin Pair for Observable.combineLatest,
 * with email first and password second.
 */
package com.norrarex.signuplogin.login;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

final class EmailPasswordCombiner<T1, T2, R> implements BiFunction<String, String, Pair<? extends String, ? extends String>> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final EmailPasswordCombiner INSTANCE = new EmailPasswordCombiner();

    EmailPasswordCombiner() {
    }

    @Override
    public final Pair<String, String> apply(String email, String password) {
        return new Pair<>(email, password);
    }
}
