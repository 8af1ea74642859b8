/*
 * Shared back-navigation target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class BackDestination extends NavDestination {
  public static final BackDestination INSTANCE = new BackDestination();

  private BackDestination() {
    super(null);
  }
}
