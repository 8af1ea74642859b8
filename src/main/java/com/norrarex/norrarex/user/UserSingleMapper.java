/*
 * Wraps each user in a single-item Observable for flatMap, so flattening yields the same users
 * unchanged. One shared instance serves every call.
 */
package com.norrarex.norrarex.user;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class UserSingleMapper<T, R> implements Function<User, ObservableSource<? extends User>> {
    public static final UserSingleMapper INSTANCE = new UserSingleMapper<>();

    UserSingleMapper() {
    }

    @Override
    public final ObservableSource<? extends User> apply(User it) {
        // A null user throws here instead of being emitted.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Observable.just(it);
    }
}
