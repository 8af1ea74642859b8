/*
 * Data holder for a phone number, its hashed form and a name.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class Contact(@Expose val phone: String,
                   @Expose val hashedPhone: String,
                   @Expose val name: String?)
