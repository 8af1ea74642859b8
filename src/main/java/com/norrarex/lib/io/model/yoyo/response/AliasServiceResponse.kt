/*
 * Maps an aliasCCService XML root to its body element, ignoring unmapped elements because strict
 * is false.
 */
package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "aliasCCService", strict = false)
data class AliasServiceResponse(@field:Element
                                var body: ResponseAliasServiceBody? = null)
