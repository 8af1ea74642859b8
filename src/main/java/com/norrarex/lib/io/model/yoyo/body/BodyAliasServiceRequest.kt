/*
 * Root aliasCCService XML document wrapping one required body element.
 */
package com.norrarex.lib.io.model.yoyo.body

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false lets parsing skip unknown elements and attributes.
 */
@Root(name = "aliasCCService", strict = false)
data class BodyAliasServiceRequest(
    @field:Element var body: BodyAliasServiceBody
)
