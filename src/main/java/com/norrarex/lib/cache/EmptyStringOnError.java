/*
 * Turns any error into an empty string, so a failing stream emits a blank value instead of ending
 * with an error.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Function;

final class EmptyStringOnError<T, R> implements Function<Throwable, String> {
  public static final EmptyStringOnError instance = new EmptyStringOnError<>();

  @Override
  public final String apply(Throwable it) {
    return "";
  }
}
