/*
 * Shared exit target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class ExitDestination extends NavDestination {
  public static final ExitDestination INSTANCE = new ExitDestination();

  private ExitDestination() {
    super(null);
  }
}
