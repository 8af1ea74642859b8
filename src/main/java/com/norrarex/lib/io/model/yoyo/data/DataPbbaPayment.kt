package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose

/**
 * A Pay by Bank app payment request: the bank reference (brn) and transaction the banking app
 * confirms, and how long it has to.
 */
data class DataPbbaPayment(
    @Expose val transactionId: Long,
    @Expose val brn: String,
    @Expose val aptrId: String?,
    @Expose val confirmationTimeoutSeconds: Int
) : Data
