/*
 * Pairs a card token with an email address for serialization.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class NusCardToken(@Expose val token: String?, @Expose val email: String?)
