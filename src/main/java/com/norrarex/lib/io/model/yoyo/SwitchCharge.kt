/*
 * Holds one charge id, read from the JSON key charge_id.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName

data class SwitchCharge(
    @SerializedName("charge_id") val chargeId: String
)
