package com.norrarex.norrarex.utils.otp;

import java.lang.reflect.UndeclaredThrowableException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OtpGenerator {

    /**
     * Any GeneralSecurityException is rethrown unchecked as UndeclaredThrowableException.
     */
    private static byte[] hmacSha512(byte[] keyBytes, byte[] data) {
        try {
            final Mac mac = Mac.getInstance("HmacSHA512");

            mac.init(new SecretKeySpec(keyBytes, "RAW"));

            return mac.doFinal(data);
        } catch (GeneralSecurityException exception) {
            throw new UndeclaredThrowableException(exception);
        }
    }

    private static String padDigits(final long value, final int length) {
        return String.format("%0" + (length) + 'd', value);
    }

    /**
     * Generate a pin code for the time and secret of a barcode code
     *
     * @param barcodeCode The barcode code to generate the pin code for
     */
    public static String generateCode(BarcodeCode barcodeCode) {
        // Every timestamp within the same 30-second step gives the same password.
        final long msg = timeStep(barcodeCode);

        // Step 1: Generate a hash using the HMAC-SHA-512 algorithm
        final byte[] msgBytes = ByteBuffer.allocate(8).putLong(msg).array();
        // The step is hashed as 8 big-endian bytes, ByteBuffer's default order. The offset is 0 to
        // 15 and the digest has 64 bytes, so offset + 3 stays in range. Masking the top byte with
        // 0x7F keeps the code non-negative. With 8 digits the code is taken mod 100000000 and
        // zero-padded, e.g. 12345 becomes "00012345".
        final byte[] hash = hmacSha512(barcodeCode.getEntity().getSecret(), msgBytes);

        // Step 2: Get last 4 bits
        final int offset = hash[hash.length - 1] & 0xF;

        // Step 3: Convert those bytes into an int
        final int code = ((hash[offset] & 0x7F) << 24) | ((hash[(offset + 1)] & 0xFF) << 16) | ((hash[(offset +
                2)] & 0xFF) << 8) | (hash[(offset + 3)] & 0xFF);

        // Step 4: Mod the code by 10 ^ number of digits required
        return padDigits(code % ((int) Math.pow(10.0, (double) barcodeCode.getEntity().getConfig().getDigits
                ())), barcodeCode.getEntity().getConfig().getDigits());

    }

    /**
     * Number of 30 second steps since OtpConfig.epoch
     *
     * @param barcodeCode The builder to get the time step for
     */
    private static long timeStep(final BarcodeCode barcodeCode) {
        // Integer division: 1,000,000 ms after the epoch is step 33.
        return (barcodeCode.getTimestamp().getTime() - OtpConfig.Companion.getEpoch().getTime()) / (30 * 1000);
    }

}
