/*
 * Computes a SHA-512 fingerprint over the package name, then the 64-byte android id block from
 * DeviceIdProvider, then any strings passed to update in call order. Callers chain update calls
 * and end with finish.
 */
package com.norrarex.lib.push.digest;

import android.content.Context;

import com.norrarex.lib.cardvalidation.DeviceIdProvider;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.ByteString;

public final class DeviceFingerprint {

    private MessageDigest digest;

    public DeviceFingerprint(Context context) {
        byte[] packageNameBytes = ByteString.encodeUtf8(context.getPackageName()).toByteArray();
        byte[] androidIdHashBytes = DeviceIdProvider.INSTANCE.getAndroidIdHash().toByteArray();

        try {
            // The seed is fed in the constructor, so the app and device bytes always come before
            // the caller's strings in the hashed input.
            MessageDigest instance = MessageDigest.getInstance("SHA-512");
            this.digest = instance;
            this.digest.update(packageNameBytes);
            this.digest.update(androidIdHashBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Device does not support SHA-512, Oh shit!", e);
        }
    }

    /**
     * Returns the 64-byte digest. MessageDigest.digest() resets its state, so a second call hashes
     * nothing and drops the package and id seed; call it only once.
     */
    public final byte[] finish() {
        return this.digest.digest();
    }

    public final DeviceFingerprint update(String string) {
        try {
            // getBytes(Charset) declares no checked exception; this keeps the catch below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            MessageDigest messageDigest = this.digest;
            Charset charset = Charset.forName("UTF-8");
            // Returns this so calls can be chained; a null string throws NullPointerException.
            byte[] bytes = string.getBytes(charset);
            messageDigest.update(bytes);
            return this;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("Device does not support UTF-8, Oh shit!", e);
        }
    }
}
