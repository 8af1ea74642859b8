/*
 * Shared Throwable consumer that drops every error, so an Rx subscription using it ends quietly on
 * failure.
 */
package com.norrarex.challenges.season;

import io.reactivex.functions.Consumer;

final class ChallengeErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ChallengeErrorIgnorer INSTANCE = new ChallengeErrorIgnorer();

    @Override
    public final void accept(Throwable error) {
    }
}
