package com.lorrenor.encryption;

import android.util.Base64;

import com.lorrenor.encryption.keys.AesKeys;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds an AES helper from raw key material. The AES key is AesKeys.selectAesKey of the material;
 * a separate HMAC-SHA256 key (SHA-256 of the material) authenticates every ciphertext and derives
 * the IV of stable encryptions. Ciphertexts are Base64 of IV (16 bytes) + AES/CBC/PKCS5 text +
 * HMAC (32 bytes).
 */
public final class EncryptionProvider {

    private EncryptionProvider() {
    }

    public static EncryptionHelper get(byte[] key) throws EncryptionException {
        byte[] aesKey = AesKeys.selectAesKey(key);
        byte[] macKey;
        try {
            macKey = MessageDigest.getInstance("SHA-256").digest(key);
        } catch (GeneralSecurityException e) {
            throw new EncryptionException("SHA-256 is not available", e);
        }
        return new AesHelper(new SecretKeySpec(aesKey, "AES"), new SecretKeySpec(macKey, "HmacSHA256"));
    }

    private static final class AesHelper implements EncryptionHelper {
        private static final int IV_SIZE = 16;
        private static final int MAC_SIZE = 32;

        private final SecretKeySpec aesKey;
        private final SecretKeySpec macKey;
        private final SecureRandom random = new SecureRandom();

        AesHelper(SecretKeySpec aesKey, SecretKeySpec macKey) {
            this.aesKey = aesKey;
            this.macKey = macKey;
        }

        @Override
        public String encrypt(String plainText) throws EncryptionException {
            byte[] iv = new byte[IV_SIZE];
            random.nextBytes(iv);
            return encrypt(plainText, iv);
        }

        @Override
        public String encryptStable(String plainText) throws EncryptionException {
            byte[] data = plainText.getBytes(StandardCharsets.UTF_8);
            return encrypt(plainText, Arrays.copyOf(mac(data), IV_SIZE));
        }

        private String encrypt(String plainText, byte[] iv) throws EncryptionException {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));
                byte[] body = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
                byte[] out = new byte[IV_SIZE + body.length + MAC_SIZE];
                System.arraycopy(iv, 0, out, 0, IV_SIZE);
                System.arraycopy(body, 0, out, IV_SIZE, body.length);
                System.arraycopy(mac(Arrays.copyOf(out, IV_SIZE + body.length)), 0, out, IV_SIZE + body.length, MAC_SIZE);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new EncryptionException("Could not encrypt", e);
            }
        }

        @Override
        public String decrypt(String cipherText) throws EncryptionException {
            byte[] in;
            try {
                in = Base64.decode(cipherText, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                throw new EncryptionException("Not a ciphertext", e);
            }
            if (in.length < IV_SIZE + MAC_SIZE + 16) {
                throw new EncryptionException("Ciphertext is too short");
            }
            int bodyEnd = in.length - MAC_SIZE;
            byte[] expected = mac(Arrays.copyOf(in, bodyEnd));
            if (!MessageDigest.isEqual(expected, Arrays.copyOfRange(in, bodyEnd, in.length))) {
                throw new EncryptionException("Ciphertext was altered or made with another key");
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(in, 0, IV_SIZE));
                return new String(cipher.doFinal(in, IV_SIZE, bodyEnd - IV_SIZE), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException e) {
                throw new EncryptionException("Could not decrypt", e);
            }
        }

        private byte[] mac(byte[] data) throws EncryptionException {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(macKey);
                return mac.doFinal(data);
            } catch (GeneralSecurityException e) {
                throw new EncryptionException("HmacSHA256 is not available", e);
            }
        }
    }
}
