package com.norrarex.lib.io.model.yoyo.response

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.data.Data

/**
 * The user's phone numbers; empty when none is set.
 */
data class ResponsePhoneMaybe<T>(@Expose val data: List<T>) : Data
