package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

/**
 * A basket item the server refused, with the reason to show.
 */
data class InvalidBasketItem(@Expose val description: String?)
