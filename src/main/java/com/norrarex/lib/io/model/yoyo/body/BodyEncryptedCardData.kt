/*
 * Holds the signed, encrypted card payload together with its intermediate signing key.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyEncryptedCardData(
    val protocolVersion: String,
    val signature: String,
    val signedMessage: String,
    val intermediateSigningKey: BodyIntermediateSigningKey
)
