/*
 * One line of a transaction, with its amount, tax and quantity.
 */
package com.norrarex.lib.io.model.yoyo

data class TransactionItem(
    val description: String?,

    val itemAmount: Double = 0.0,

    val itemTax: Double = 0.0,

    val lineNo: String?,

    val quantity: Double
)
