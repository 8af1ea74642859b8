/*
 * Shared error target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class ErrorDestination extends NavDestination {
  public static final ErrorDestination INSTANCE = new ErrorDestination();

  private ErrorDestination() {
    super(null);
  }
}
