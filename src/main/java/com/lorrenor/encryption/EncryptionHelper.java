package com.lorrenor.encryption;

/**
 * Encrypts and decrypts strings with one key. encrypt gives a new ciphertext on every call;
 * encryptStable gives the same ciphertext for the same text, for values that must be looked up
 * again, such as preference keys.
 */
public interface EncryptionHelper {

    String encrypt(String plainText) throws EncryptionException;

    String encryptStable(String plainText) throws EncryptionException;

    String decrypt(String cipherText) throws EncryptionException;
}
