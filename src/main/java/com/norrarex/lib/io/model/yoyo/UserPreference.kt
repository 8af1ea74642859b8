/*
 * A single user preference with an id, an optional name and type, and an enabled flag, all exposed
 * to Gson.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class UserPreference(@Expose val id: Int,
                          @Expose val name: String?,
                          @Expose val enabled: Boolean,
                          @Expose val type: String?)
