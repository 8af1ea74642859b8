/*
 * Guards the app with a stored passcode: a typed passcode is hashed with a DeviceFingerprint,
 * Base64-encoded and compared with the pin code kept in SecurePreferences, where failed tries are
 * also counted. Once three failures are recorded, verifyPasscode refuses every passcode until the
 * count is reset, which unlock(true) does. The in-memory locked flag starts true and changes only
 * through lock and unlock, which hold the instance monitor. validState publishes whether a
 * passcode is stored and tries remain, but only when updateValidity or clearPasscode pushes a
 * value.
 */
package com.norrarex.norrarex.storage;

import android.content.Context;

import com.norrarex.lib.push.digest.DeviceFingerprint;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.network.signing.Base64Encoder;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PasscodeManager {

    /**
     * BehaviorSubject replays its latest value to each new subscriber; it starts empty, so
     * subscribers get nothing until the first push.
     */
    private final io.reactivex.subjects.BehaviorSubject<Boolean> validSubject;
    private final Context context;
    private final Lazy passcodeStorage;
    private final Lazy passcodeHasher;

    private final Observable<Boolean> validState;
    private boolean locked;

    public PasscodeManager(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;

        // Starts locked, so isLocked is true until a correct passcode or an explicit unlock.
        locked = true;

        // Both helpers are built on first use; Kotlin's default lazy synchronizes that first
        // creation.
        passcodeStorage = LazyKt.lazy(new kotlin.jvm.functions.Function0<SecurePreferences>() {
            @Override
            public final SecurePreferences invoke() {
                return SecurePreferences.Companion.getInstance(getContext());
            }
        });
        passcodeHasher = LazyKt.lazy(new kotlin.jvm.functions.Function0<DeviceFingerprint>() {
            @Override
            public final DeviceFingerprint invoke() {
                return new DeviceFingerprint(getContext());
            }
        });


        io.reactivex.subjects.BehaviorSubject<Boolean> create = io.reactivex.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "BehaviorSubject.create()");
        validSubject = create;
        validState = (Observable<Boolean>) validSubject;
    }

    private void recordFailedAttempt() {
        // Reads the stored count and writes it plus one: going from 2 to 3 makes hasAttemptsLeft
        // false.
        int attempts = getFailedAttempts() + 1;
        getPasscodeStorage().recordPinAttempt(attempts);
    }

    public final Context getContext() {
        return context;
    }

    public final boolean hasStoredPasscode() {
        CharSequence pin = getPasscodeStorage().getPinCode();
        // An empty stored pin counts the same as none.
        return !(pin == null || pin.length() == 0);
    }

    public final void updateValidity() {
        validSubject.onNext(hasStoredPasscode() && hasAttemptsLeft());
    }

    public final boolean isLocked() {
        boolean result;
        synchronized (this) {
            result = locked;
        }

        return result;
    }

    public final boolean verifyPasscode(String passCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passCode, "passCode");

        // With no attempts left it returns false without hashing, counting or changing the lock.
        if (hasAttemptsLeft()) {
            DeviceFingerprint fingerprint = getPasscodeHasher();
            fingerprint.update(passCode);
            String hash = Base64Encoder.encode(fingerprint.finish());

            // If no pin is stored the comparison fails, so any passcode counts as a failed
            // attempt.
            if (hash.equals(getPasscodeStorage().getPinCode())) {
                // Passing true also resets the failed-attempt count to 0.
                unlock(true);
                return true;
            } else {
                // The failure is counted before locking, so the next hasAttemptsLeft check already
                // sees it.
                recordFailedAttempt();
                lock();
                return false;
            }
        } else {
            return false;
        }
    }

    public final int getFailedAttempts() {
        return getPasscodeStorage().getPinAttemptCount();
    }

    public final boolean hasAttemptsLeft() {
        // Counts 0, 1 and 2 allow another try; at 3 or more every try is refused.
        return (getFailedAttempts() < 3);
    }

    public final Observable<Boolean> getValidState() {
        return validState;
    }

    public final void lock() {
        synchronized (this) {
            locked = true;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }
    }

    public final void clearPasscode() {
        // Clears the pin and reports invalid at once; the failed-attempt count is left as it was.
        getPasscodeStorage().setPinCode(null);
        validSubject.onNext(false);
    }

    public final void unlock(boolean resetAttemps) {
        synchronized (this) {
            locked = false;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }

        if (resetAttemps) {
            getPasscodeStorage().recordPinAttempt(0);
        }
    }

    /**
     * unlock with its default argument: bit 0 of mask set means resetAttemps was left out and is
     * true.
     */
    public static void unlock$default(PasscodeManager manager, boolean resetAttemps, int mask, Object marker) {
        // With bit 0 clear the passed value is used as given; with it set, unlock$default(m,
        // false, 1, null) still resets the attempts.
        if ((mask & 1) != 0) {
            resetAttemps = true;
        }
        manager.unlock(resetAttemps);
    }

    private SecurePreferences getPasscodeStorage() {
        // The first call creates the SecurePreferences instance; later calls return that same
        // instance.
        return (SecurePreferences) passcodeStorage.getValue();
    }

    private DeviceFingerprint getPasscodeHasher() {
        return (DeviceFingerprint) passcodeHasher.getValue();
    }
}
