package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Contact

/**
 * The user's contacts split into those found on the service (yoyoContacts) and the rest.
 */
data class DataContacts(@Expose val yoyoContacts: List<Contact>, @Expose val nonYoyoContacts: List<Contact>) : Data
