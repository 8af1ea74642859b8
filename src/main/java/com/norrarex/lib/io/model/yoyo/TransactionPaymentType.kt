package com.norrarex.lib.io.model.yoyo

import java.util.Locale

enum class TransactionPaymentType {
    yoyo,
    nonyoyo,
    starling,
    unknown;

    companion object {
        /**
         * Keys are the exact constant names; from() returns unknown for null or unmatched strings.
         */
        private val map = values().associateBy(TransactionPaymentType::name)

        // Constant names are lower case, so the lookup key is lower-cased to match them
        fun from(s: String?): TransactionPaymentType =
            map[s?.lowercase(Locale.UK)] ?: unknown
    }
}
