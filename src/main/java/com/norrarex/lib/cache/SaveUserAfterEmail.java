/*
 * flatMap step ending updateEmail. Its output is UserRepository.saveUser's returned source, so
 * completion and values depend on that save, not on the request.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.locale.UserRepository;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class SaveUserAfterEmail<T, R> implements Function<User, ObservableSource<? extends User>> {
    public static final SaveUserAfterEmail INSTANCE = new SaveUserAfterEmail();

    @Override
    public final ObservableSource<? extends User> apply(User it) {
        return UserRepository.INSTANCE.saveUser(it);
    }
}
