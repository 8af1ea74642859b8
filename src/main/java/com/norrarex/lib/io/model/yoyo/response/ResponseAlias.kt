package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * One alias entry of the gateway's answer, holding its response element.
 */
@Root(name = "alias", strict = false)
data class ResponseAlias(
    @field:Element(required = false)
    var response: ResponseAliasServiceResponse? = null
)
