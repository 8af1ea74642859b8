/*
 * Groups optional voucher ids, a prize and a game session URL.
 */
package com.norrarex.lib.io.model.yoyo

data class OpenEntry(
        val vouchers: Array<Int>?,
        val prize: PrizeThirdParty?,
        val gameSessionUrl: String?
)
