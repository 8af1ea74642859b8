/*
 * Base for navigation targets; subclasses reach the private constructor through the marker-taking
 * one, passing null.
 */
package com.norrarex.norrarex.nav.destination;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NavDestination {
  private NavDestination() {}

  public NavDestination(DefaultConstructorMarker marker) {
    this();
  }
}
