/*
 * Declares the location and camera checks that callers query.
 */
package com.norrarex.norrarex.location;

public interface PermissionChecker {
  boolean isLocationEnabled();

  boolean hasCameraPermission();
}
