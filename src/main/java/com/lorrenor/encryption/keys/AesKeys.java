/*
 * Checks that a byte key is long enough for AES and fits it to an AES key size of 16, 24 or 32
 * bytes. selectAesKey returns a key of exact size as the same array, and passes any other length
 * to fitAesKey, which returns a truncated copy.
 */
package com.lorrenor.encryption.keys;

import com.lorrenor.encryption.EncryptionException;

import java.util.Arrays;

public class AesKeys {
    private AesKeys() {
    }

    public static byte[] selectAesKey(byte[] key) throws EncryptionException {

        byte[] workingKey = NullChecks.requireNonNull(key, "Key must not be null");
        // Length in bits, e.g. a 20-byte key gives 160.
        int keyLength = workingKey.length * Byte.SIZE;

        // Minimum 128 bits required
        if (keyLength < 128) {
            throw new EncryptionException("Key is too short, make sure its 16 Bytes or Larger");
        }

        switch (keyLength) {
            case 128:
                return workingKey;
            case 192:
                return workingKey;
            case 256:
                return workingKey;
            default:
                return fitAesKey(workingKey);
        }
    }

    public static byte[] fitAesKey(byte[] key) throws EncryptionException {

        byte[] workingKey = NullChecks.requireNonNull(key, "Key must not be null");
        int keyLength = workingKey.length * Byte.SIZE;

        // Minimum 128 bits required
        if (keyLength < 128) {
            throw new EncryptionException("Key is too short, make sure its 16 Bytes or Larger");
        }

        // Truncates to the largest AES size not above the key length, e.g. 20 bytes (160 bits)
        // becomes 16 bytes and 40 bytes (320 bits) becomes 32 bytes.
        if (keyLength < 192) {
            return Arrays.copyOf(workingKey, 16);
        } else {
            if (keyLength < 256) {
                return Arrays.copyOf(workingKey, 24);
            } else {
                return Arrays.copyOf(workingKey, 32);
            }
        }
    }
}
