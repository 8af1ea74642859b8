/*
 * Request body that names one payment card by its id.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.Expose

data class BodyPaymentCard(
    @Expose val cardId: String
)
