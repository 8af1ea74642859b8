/*
 * Request body pairing the encrypted card payload with additional card data.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyGooglePay(
    val encryptedCardData: BodyEncryptedCardData,
    val additionalCardData: BodyAdditionalCardData
)
