package com.norrarex.lib.locale

/**
 * A wrapper class that represents a country change.
 */
data class CountryUpdate(val countryCode: String)
