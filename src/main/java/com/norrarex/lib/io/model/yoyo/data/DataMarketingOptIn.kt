package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose

/**
 * The user's marketing opt-in: undetermined until asked, then opted in or out.
 */
data class DataMarketingOptIn(@Expose val isUndetermined: Boolean, @Expose val isOptedOut: Boolean) : Data
