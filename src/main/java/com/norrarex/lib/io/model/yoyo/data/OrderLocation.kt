/*
 * Holds an optional table number, which Gson maps to the JSON key "table".
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.SerializedName

data class OrderLocation(@SerializedName("table") val tableNumber: String? = null)
