/*
 * Reports whether fingerprint authentication can be used: the API level is at least M, a
 * fingerprint sensor exists with enrolled prints, and the device has a secure lock.
 */
package com.norrarex.norrarex.location;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class FingerprintAvailability {
    private final Context appContext;

    public FingerprintAvailability(Context context) {
        this.appContext = context;
    }

    @SuppressLint({"NewApi"})
    public final boolean isFingerprintAvailable() {
        // FingerprintManager exists only from API 23, so older devices report false; this guard is
        // what the NewApi suppression relies on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager fingerprintManager = (FingerprintManager) appContext.getSystemService(Context.FINGERPRINT_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
        // All checks must pass. A missing system service, absent hardware, no enrolled prints or
        // an insecure lock screen each give false.
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints() && keyguardManager != null && keyguardManager.isDeviceSecure()) {
            return true;
        }
        return false;
    }
}
