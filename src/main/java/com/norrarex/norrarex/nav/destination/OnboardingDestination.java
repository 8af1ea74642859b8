/*
 * Shared onboarding target; the private constructor leaves INSTANCE as its only value.
 */
package com.norrarex.norrarex.nav.destination;

public final class OnboardingDestination extends NavDestination {
  public static final OnboardingDestination INSTANCE = new OnboardingDestination();

  private OnboardingDestination() {
    super(null);
  }
}
