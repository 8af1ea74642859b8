/*
 * Saves the session's user through the locale-package UserRepository and continues with that save
 * stream, so loginWithAccount ends by emitting the saved User.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.locale.UserRepository;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class LoginUserFetchMapper<T, R> implements Function<DataCreateSession, ObservableSource<? extends User>> {
  public static final LoginUserFetchMapper instance = new LoginUserFetchMapper<>();

  @Override
  public final ObservableSource<? extends User> apply(DataCreateSession it) {
    return UserRepository.INSTANCE.saveUser(it.getUser());
  }
}
