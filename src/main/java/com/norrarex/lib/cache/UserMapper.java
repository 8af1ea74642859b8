/*
 * Flat-map function that wraps each User it receives in a Single that emits that same user.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class UserMapper<T, R> implements Function<User, SingleSource<? extends User>> {
    public static final UserMapper INSTANCE = new UserMapper();

    UserMapper() {
    }

    @Override
    public final SingleSource<? extends User> apply(User user) {
        // In RxJava, Single.just throws NullPointerException on a null user, so a null input fails
        // here.
        return Single.just(user);
    }
}
