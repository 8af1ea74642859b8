package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The aliases the gateway returned for a card number or a CVV, or its error.
 */
@Root(name = "response", strict = false)
data class ResponseAliasServiceResponse(
    @field:Element(required = false)
    var cardAlias: String? = null,
    @field:Element(required = false)
    var cvvAlias: String? = null,
    @field:Element(required = false)
    var error: AliasError? = null
)
