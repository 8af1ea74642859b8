package com.norrarex.lib.network.signing;

import android.util.Log;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class HmacSha1 {
    public static final String hmacSha1(String data, String key) {
        String str;
        try {
            Charset charset = Charsets.UTF_8;
            // Key and data are both encoded as UTF-8 before hashing.
            byte[] bytes = key.getBytes(charset);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            byte[] bytes2 = data.getBytes(charset);
            str = Base64Encoder.encode(mac.doFinal(bytes2));
        } catch (Exception e2) {
            Log.e("SignatureUtils", "Failed to generate HMAC", e2);
            // Any failure is logged and returns null instead of throwing, so callers must handle a
            // null signature.
            str = null;
        }
        return str;
    }
}
