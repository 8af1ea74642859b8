/*
 * Sign-in navigation target carrying an optional unauthorised flag and an optional extra string,
 * with equality and hashing based on both values.
 */
package com.norrarex.norrarex.nav.destination;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SigninDestination extends NavDestination {
  @Nullable
  public final Boolean getUnauthorised() {
    return this.unauthorised;
  }

  public SigninDestination(@Nullable Boolean unauthorised, @Nullable String homeExtra) {
    super(null);
    this.unauthorised = unauthorised;
    this.homeExtra = homeExtra;
  }

  /**
   * Mask-driven constructor: bit 1 replaces unauthorised with null and bit 2 replaces homeExtra
   * with null before delegating to the two-argument constructor.
   */
  public SigninDestination(
      Boolean unauthorised, String homeExtra, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : unauthorised, (mask & 2) != 0 ? null : homeExtra);
  }

  public SigninDestination() {
    // Mask 3 sets both bits, so the no-argument form yields unauthorised and homeExtra both null.
    this(null, null, 3, null);
  }

  @Override
  @NotNull
  public String toString() {
    return "Signin(unauthorised=" + this.unauthorised + ", homeExtra=" + this.homeExtra + ")";
  }

  @Override
  public int hashCode() {
    Boolean unauthorised = this.unauthorised;
    // The hash is 31 times the flag's hash plus the extra's hash, with null counting as 0; two
    // nulls give 0.
    int result = (unauthorised != null ? unauthorised.hashCode() : 0) * 31;
    String homeExtra = this.homeExtra;
    return result + (homeExtra != null ? homeExtra.hashCode() : 0);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Both fields must match, compared null-safely, so a null flag equals only another null flag.
    if (this != other) {
      if (other instanceof SigninDestination) {
        SigninDestination destination = (SigninDestination) other;
        if (Intrinsics.areEqual(this.unauthorised, destination.unauthorised)
            && Intrinsics.areEqual(this.homeExtra, destination.homeExtra)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Nullable private final Boolean unauthorised;
  @Nullable private final String homeExtra;
}
