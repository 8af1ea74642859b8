/*
 * Shared close target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class CloseDestination extends NavDestination {
  public static final CloseDestination INSTANCE = new CloseDestination();

  private CloseDestination() {
    super(null);
  }
}
