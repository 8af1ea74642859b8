/*
 * Coordinates and phone number of an outlet identified by outletId.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class TransactionLocation(
    @Expose
    val latitude: Double = 0.0,

    @Expose
    val longitude: Double = 0.0,

    @Expose
    val phone: String?,

    @Expose
    val outletId: Int
)
