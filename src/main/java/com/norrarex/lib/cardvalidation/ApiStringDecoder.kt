/*
 * Recovers a plain string by Base64-decoding the input, XORing each decoded byte against a
 * repeating key and reading the result as UTF-8. decode builds that key by passing a fixed literal
 * through rot13, so callers supply only the encoded string.
 */
package com.norrarex.lib.cardvalidation

import org.apache.commons.codec.binary.Base64

// Helper class to provide some light obfuscation around API strings.
class ApiStringDecoder(){

    private fun decrypt(data: String, xorKey: String): String {
        val decodedBytes = Base64.decodeBase64(data.toByteArray())
        val xoredBytes = xorBytes(decodedBytes, xorKey.toByteArray())

        return String(xoredBytes, Charsets.UTF_8)
    }

    /**
     * Key bytes repeat cyclically through i % key.size, so with a 3-byte key the byte at index 3
     * is XORed with key[0] again.
     */
    private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
        return ByteArray(bytes.size) { i ->
            (bytes[i].toInt() xor key[i % key.size].toInt()).toByte()
        }
    }

    fun decode(apiString: String): String{
        return decrypt(apiString, rot13("GA66l462m301S8A"))
    }

    /**
     * Rotates ASCII letters by 13 within their own case, so 'a' becomes 'n' and 'n' becomes 'a';
     * other characters pass through unchanged, and applying it twice returns the input.
     */
    fun rot13(s: String): String = s.map {
        when {
            'a' <= it && it <= 'm' -> it + 13
            'n' <= it && it <= 'z' -> it - 13
            'A' <= it && it <= 'M' -> it + 13
            'N' <= it && it <= 'Z' -> it - 13
            else -> it
        }
    }.joinToString("")
}
