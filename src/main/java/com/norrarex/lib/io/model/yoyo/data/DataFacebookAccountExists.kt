/*
 * Response data carrying a single accountExists flag, filled from JSON.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose

data class DataFacebookAccountExists(@Expose val accountExists: Boolean) : Data
