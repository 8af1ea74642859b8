/*
 * Request body that turns in-app purchase on or off for one card id.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.Expose

data class BodyInAppPurchase(
    @Expose val enabled: Boolean,
    @Expose val cardId: String
)
