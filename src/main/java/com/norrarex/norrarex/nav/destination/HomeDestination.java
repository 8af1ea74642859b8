/*
 * Shared home target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class HomeDestination extends NavDestination {
  public static final HomeDestination INSTANCE = new HomeDestination();

  private HomeDestination() {
    super(null);
  }
}
