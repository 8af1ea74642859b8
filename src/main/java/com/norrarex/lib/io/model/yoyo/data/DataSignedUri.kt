/*
 * Response data carrying one signed URI string.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose

data class DataSignedUri(@Expose val signedUri: String) : Data
