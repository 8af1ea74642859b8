package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Contact

/**
 * The user's contacts split into those found on the service (matched) and the rest.
 */
data class DataContacts(@Expose val matched: List<Contact>, @Expose val unmatched: List<Contact>) : Data
