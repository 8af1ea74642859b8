/*
 * Answers permission and hardware checks against the Android context given at construction.
 */
package com.norrarex.norrarex.location;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

public final class AndroidPermissionChecker implements PermissionChecker {
  private final Context context;

  public AndroidPermissionChecker(Context context) {
    this.context = context;
  }

  @Override
  public boolean isLocationEnabled() {
    // Returns whether the rear camera is available, as reported by the context extension.
    return ContextExtensionsKt.isRearCameraAvailable(this.context);
  }

  @Override
  public boolean hasCameraPermission() {
    boolean bool;
    // 0 is PackageManager.PERMISSION_GRANTED; any other result means the camera permission is not
    // held.
    if (ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
}
