/*
 * Saves the session's user through the locale-package UserRepository and continues with that
 * stream, which makes the login call emit the saved User as its final value.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.locale.UserRepository;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class RegistrationUserFetchMapper<T, R> implements Function<DataCreateSession, ObservableSource<? extends User>> {
  public static final RegistrationUserFetchMapper instance = new RegistrationUserFetchMapper<>();

  @Override
  public final ObservableSource<? extends User> apply(DataCreateSession it) {
    return UserRepository.INSTANCE.saveUser(it.getUser());
  }
}
