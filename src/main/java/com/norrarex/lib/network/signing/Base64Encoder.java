package com.norrarex.lib.network.signing;

import android.util.Base64;

/**
 * Standard Base64 on one line, as the Authorization header carries the signature.
 */
public final class Base64Encoder {

    private Base64Encoder() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
