package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose

/**
 * The order a basket payment created, by its uuid.
 */
data class DataBasketPayment(@Expose val uuid: String) : Data
