/*
 * Signed key plus its list of signatures, nested inside the encrypted card data.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyIntermediateSigningKey(
    val signedKey: String,
    val signatures: List<String>
)
