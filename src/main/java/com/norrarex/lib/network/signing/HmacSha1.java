/*
 * Computes an HMAC-SHA1 over a string with a string key and returns the MAC passed through
 * Base64Encoder. Any failure is logged and produces null rather than an exception.
 */
package com.norrarex.lib.network.signing;

import android.util.Log;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class HmacSha1 {
    public static final String hmacSha1(String data, String key) {
        String signature;
        try {
            // Key and data both use UTF-8, so the same strings give the same signature on every
            // device whatever its default charset.
            Charset charset = Charsets.UTF_8;
            byte[] keyBytes = key.getBytes(charset);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            byte[] dataBytes = data.getBytes(charset);
            signature = Base64Encoder.encode(mac.doFinal(dataBytes));
        } catch (Exception e) {
            Log.e("SignatureUtils", "Failed to generate HMAC", e);
            signature = null;
        }
        return signature;
    }
}
