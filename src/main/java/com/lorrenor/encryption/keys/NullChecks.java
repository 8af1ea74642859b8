package com.lorrenor.encryption.keys;

import java.util.Objects;

/**
 * Thin wrapper over Objects.requireNonNull.
 */
public final class NullChecks {

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param <T>     the type of the reference
     * @param obj     the object reference to check for nullity
     * @param message detail message to be used in the event that a {@link NullPointerException} is thrown
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is null
     */
    public static <T> T requireNonNull(T obj, String message) {
        // A null throws NullPointerException with the given message, not EncryptionException.
        return Objects.requireNonNull(obj, message);
    }
}
