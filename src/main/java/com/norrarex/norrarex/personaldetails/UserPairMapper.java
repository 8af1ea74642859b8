/*
 * Pairs each ScreenState with the User captured at construction, so sendCode can judge every
 * screen state against the user that started that inner stream; a null state throws through
 * checkNotNullParameter.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.ScreenState;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

final class UserPairMapper<T, R> implements Function<ScreenState, Pair<? extends ScreenState, ? extends User>> {
    final User user;

    UserPairMapper(User user) {
        this.user = user;
    }

    @Override
    public final Pair<ScreenState, User> apply(ScreenState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return TuplesKt.to(it, this.user);
    }
}
