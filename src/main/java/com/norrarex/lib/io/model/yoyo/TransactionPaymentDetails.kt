/*
 * Holds a transaction payment's type and amount, plus optional card fields, each marked @Expose
 * for Gson.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class TransactionPaymentDetails (
    @Expose val amountType: TransactionPaymentType,
    @Expose val amount: Double,
    @Expose val cardType: String? = null,
    @Expose val cardLast4: String? = null
)
