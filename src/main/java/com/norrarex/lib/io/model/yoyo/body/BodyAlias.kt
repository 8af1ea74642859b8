/*
 * Simple XML wrapper nesting exactly one required request element; strict parsing rejects unknown
 * content.
 */
package com.norrarex.lib.io.model.yoyo.body

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "alias", strict = true)
data class BodyAlias(

    @field:Element(name = "request")
    var request: BodyAliasRequest
)
