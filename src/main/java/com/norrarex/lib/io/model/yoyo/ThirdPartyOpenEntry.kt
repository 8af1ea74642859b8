package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

/**
 * A prize from a third party that an opened competition entry won.
 */
data class ThirdPartyOpenEntry(@Expose val name: String?, @Expose val image: String?)
