/*
 * Stores a passcode in secure preferences as a Base64 string of the digest produced by the
 * injected fingerprint helper, not as the typed text. Reads the failed-attempt count back from the
 * same preferences to decide whether another try is allowed. Fingerprint attempts go to a separate
 * preference store under their own key, through the context. hasPasscode treats a null or empty
 * stored value as no passcode.
 */
package com.norrarex.norrarex.passcode2;

import android.content.Context;

import com.norrarex.lib.network.signing.Base64Encoder;
import com.norrarex.lib.push.digest.DeviceFingerprint;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.norrarex.storage.PreferenceHelper;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PasscodeManager implements PassCodeInteractor {
    private final Context context;
    private final SecurePreferences preferenceManager;
    private final DeviceFingerprint hashProvider;

    @Inject
    public PasscodeManager(Context context, SecurePreferences preferenceManager, DeviceFingerprint hashProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        Intrinsics.checkNotNullParameter(hashProvider, "hashProvider");
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.hashProvider = hashProvider;
    }

    @Override
    public void clearPasscode() {
        this.preferenceManager.setPinCode(null);
    }

    /**
     * A count of 0, 1 or 2 returns true; a count of 3 or more returns false.
     */
    @Override
    public boolean canRetry() {
        // Retrying is allowed while fewer than three attempts are recorded
        return getFailedAttempts() < 3;
    }

    public final int getFailedAttempts() {
        return this.preferenceManager.getPinAttemptCount();
    }

    @Override
    public void savePasscode(String passcode) {
        // Kotlin's null check throws before anything is hashed or stored.
        Intrinsics.checkNotNullParameter(passcode, "passcode");
        SecurePreferences preferenceManager = this.preferenceManager;
        DeviceFingerprint deviceFingerprint = this.hashProvider;
        // The passcode goes into the helper first; finish() then yields the digest bytes, which
        // are Base64-encoded and stored as the pin code.
        deviceFingerprint.update(passcode);
        preferenceManager.setPinCode(Base64Encoder.encode(deviceFingerprint.finish()));
    }

    @Override
    public void setFingerprintAttempts(int attempts) {
        // This count is written through PreferenceHelper with the context, not through the
        // SecurePreferences that hold the pin code.
        PreferenceHelper.instance.putInt("fingerprint_attempts", attempts, this.context);
    }

    @Override
    public boolean hasPasscode() {
        CharSequence pinCode = this.preferenceManager.getPinCode();
        // Null and zero-length values both make this return false.
        return !(pinCode == null || pinCode.length() == 0);
    }
}
