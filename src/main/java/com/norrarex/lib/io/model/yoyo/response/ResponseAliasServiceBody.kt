package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * The body of the alias gateway's answer: one alias element per aliased value, inline.
 */
@Root(name = "body", strict = false)
data class ResponseAliasServiceBody(
    @field:ElementList(name = "alias", inline = true, entry = "alias", required = false)
    var aliases: List<ResponseAlias>? = null
)
