package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.BasketInfo
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderOutletInfo
import com.norrarex.lib.io.model.yoyo.OrderStatus
import java.util.Date

/**
 * One order ahead as the order endpoint returns it.
 */
data class DataOrder(
    @Expose val uuid: String,
    @Expose val status: OrderStatus,
    @Expose val retailerId: Int,
    @Expose val orderReference: String,
    @Expose @SerializedName("placedAt") val placementDate: Date,
    // Null until the order is collected.
    @Expose @SerializedName("collectedAt") val collectionDate: Date?,
    @Expose val menuType: MenuType?,
    @Expose val orderLocation: OrderLocation?,
    @Expose val outlet: OrderOutletInfo,
    @Expose val basket: BasketInfo
) : Data
