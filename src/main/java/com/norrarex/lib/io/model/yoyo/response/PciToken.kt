/*
 * Pairs a card number alias with a CVV alias, both defaulting to empty.
 */
package com.norrarex.lib.io.model.yoyo.response

data class PciToken(val cardNoAlias: String = "",
                    val cvvAlias: String = "")
