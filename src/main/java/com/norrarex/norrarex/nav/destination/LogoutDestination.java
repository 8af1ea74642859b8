/*
 * Shared logout target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class LogoutDestination extends NavDestination {
  public static final LogoutDestination INSTANCE = new LogoutDestination();

  private LogoutDestination() {
    super(null);
  }
}
