/*
 * A named group of user preferences with a description, exposed to Gson as one unit.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class UserPreferenceGroup(@Expose val name: String,
                               @Expose val description: String,
                               @Expose val preferences: List<UserPreference>)
