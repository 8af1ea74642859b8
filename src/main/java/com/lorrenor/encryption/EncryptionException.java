package com.lorrenor.encryption;

/**
 * Thrown when a key or value cannot be used for encryption, such as a key under 16 bytes.
 */
public class EncryptionException extends Exception {

    public EncryptionException(String message) {
        super(message);
    }

    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
