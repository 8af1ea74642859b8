package com.norrarex.lib.io.model.yoyo.response

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.ErrorExtra

/**
 * The body of a refused API call: {"status":"error","code":…,"message":…,"extra":…}.
 */
data class ResponseError(
    @Expose val status: String?,
    @Expose val code: Int,
    @Expose val message: String?,
    @Expose val extra: ErrorExtra?
)
