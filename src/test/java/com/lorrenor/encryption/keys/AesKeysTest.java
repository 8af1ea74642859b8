/*
 * Checks how AesKeys turns a raw key into an AES key. selectAesKey returns a 16-, 24- or 32-byte
 * key unchanged and passes any other length to fitAesKey. fitAesKey cuts a longer key down to the
 * largest AES size that fits. Both methods refuse keys shorter than 16 bytes.
 */
package com.lorrenor.encryption.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.lorrenor.encryption.EncryptionException;

import java.util.Arrays;

import org.junit.Test;

public class AesKeysTest {

    /**
     * Fills bytes with 1, 2, …, size. Because of that, key(20) cut to 16 bytes equals key(16), so
     * a shortened result can be compared against a shorter key(n).
     */
    private static byte[] key(int size) {
        byte[] key = new byte[size];
        for (int i = 0; i < size; i++) {
            key[i] = (byte) (i + 1);
        }
        return key;
    }

    @Test
    public void selectAesKeyKeepsAnAesSizedKeyWhole() throws Exception {
        // AES sizes come back whole, and a 20-byte key takes the fitAesKey path down to 16.
        assertArrayEquals(key(16), AesKeys.selectAesKey(key(16)));
        assertArrayEquals(key(24), AesKeys.selectAesKey(key(24)));
        assertArrayEquals(key(32), AesKeys.selectAesKey(key(32)));
        // Any other size falls back to fitAesKey.
        assertArrayEquals(Arrays.copyOf(key(20), 16), AesKeys.selectAesKey(key(20)));
    }

    @Test
    public void fitAesKeyKeepsTheLargestAesSizeNotAboveTheKey() throws Exception {
        // Each length maps to the largest AES size not above it: 20 gives 16, 30 gives 24, and 40
        // gives 32, keeping the leading bytes.
        assertArrayEquals(key(16), AesKeys.fitAesKey(key(20)));
        assertArrayEquals(key(24), AesKeys.fitAesKey(key(30)));
        assertArrayEquals(key(32), AesKeys.fitAesKey(key(40)));
    }

    @Test
    public void keysUnderSixteenBytesAreRefused() {
        // 15 and 8 bytes are both below the smallest AES size of 16, so both methods throw
        // EncryptionException.
        assertThrows(EncryptionException.class, () -> AesKeys.selectAesKey(key(15)));
        assertThrows(EncryptionException.class, () -> AesKeys.fitAesKey(key(8)));
    }
}
