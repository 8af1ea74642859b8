/*
 * Simple XML element holding an optional card number and CVV.
 */
package com.norrarex.lib.io.model.yoyo.body

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Either element may be absent and stays null, but strict mode rejects unknown elements.
 */
@Root(name = "request", strict = true)
data class BodyAliasRequest(
    @field:Element(name = "cardno", required = false)
    var cardNumber: String? = null,
    @field:Element(name = "cvv", required = false)
    var cvv: String? = null
)
