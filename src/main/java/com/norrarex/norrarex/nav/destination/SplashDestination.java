package com.norrarex.norrarex.nav.destination;

/**
 * One shared instance. With no equals override, matching is by identity.
 */
public final class SplashDestination extends NavDestination {
  public static final SplashDestination INSTANCE = new SplashDestination();

  private SplashDestination() {
    super(null);
  }
}
