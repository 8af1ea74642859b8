/*
 * Shared refresh target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class RefreshDestination extends NavDestination {
  public static final RefreshDestination INSTANCE = new RefreshDestination();

  private RefreshDestination() {
    super(null);
  }
}
