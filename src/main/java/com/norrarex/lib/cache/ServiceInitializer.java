/*
 * A zero-argument function that builds the UserApi service through RetrofitHolder. UserRepository
 * wraps it in a Kotlin lazy, so the service is created on first use.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.api.UserApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceInitializer extends Lambda<UserApi> implements Function0<UserApi> {
  public static final ServiceInitializer instance = new ServiceInitializer();

  @Override
  public final UserApi invoke() {
    return (UserApi)RetrofitHolder.createService$default(UserApi.class, null, 2, null);
  }

  ServiceInitializer() {
    super(0);
  }
}
