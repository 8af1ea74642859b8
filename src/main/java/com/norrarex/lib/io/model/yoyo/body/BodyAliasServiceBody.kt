/*
 * XML body element holding alias entries and an optional merchantId attribute.
 */
package com.norrarex.lib.io.model.yoyo.body

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Each alias sits directly under body without a wrapper element, and the list is required even
 * though its Kotlin type is nullable.
 */
@Root(name = "body", strict = true)
data class BodyAliasServiceBody(
    @field:ElementList(name = "alias", inline = true, entry = "alias", required = true)
    var aliases: List<BodyAlias>? = null,
    @field:Attribute(required = false)
    var merchantId: String? = null
)
