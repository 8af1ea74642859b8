/*
 * Shared restart target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class RestartDestination extends NavDestination {
  public static final RestartDestination INSTANCE = new RestartDestination();

  private RestartDestination() {
    super(null);
  }
}
