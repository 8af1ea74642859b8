/*
 * flatMap step ending addReferral. It delegates to UserRepository.saveUser, and the saved user
 * source becomes the result the caller subscribes to.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.locale.UserRepository;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class SaveUserAfterReferral<T, R> implements Function<User, ObservableSource<? extends User>> {
    public static final SaveUserAfterReferral INSTANCE = new SaveUserAfterReferral();

    @Override
    public final ObservableSource<? extends User> apply(User it) {
        return UserRepository.INSTANCE.saveUser(it);
    }
}
