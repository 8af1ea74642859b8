/*
 * Shared login target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class LoginDestination extends NavDestination {
  public static final LoginDestination INSTANCE = new LoginDestination();

  private LoginDestination() {
    super(null);
  }
}
