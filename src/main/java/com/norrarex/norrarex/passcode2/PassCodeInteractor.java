/*
 * Declares the passcode operations: clear, save, retry check, fingerprint attempt count and a
 * check for whether a passcode exists.
 */
package com.norrarex.norrarex.passcode2;

public interface PassCodeInteractor {
    void clearPasscode();

    boolean canRetry();

    void savePasscode(String userInput);

    void setFingerprintAttempts(int attempts);

    boolean hasPasscode();
}
