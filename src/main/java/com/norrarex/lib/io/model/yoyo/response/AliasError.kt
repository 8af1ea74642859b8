package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * All three elements are optional and stay null when absent.
 */
@Root(name = "error")
data class AliasError(@field:Element(required = false)
                      var errorCode: String? = null,
                      @field:Element(required = false)
                      var errorMessage: String? = null,
                      @field:Element(required = false)
                      var errorDetail: String? = null)
