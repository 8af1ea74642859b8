/*
 * Gson basket payload whose item list is written under the JSON key basketItems.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem

/**
 * vouchersToApply and basketId default to null, and Gson leaves out null fields unless
 * serializeNulls is enabled.
 */
data class BodyBasket(
    @SerializedName("basketItems") val baskets: List<SelectedMenuItem>,
    val currency: String,
    val outletId: Int,
    val service: OrderService,
    val totalAmount: Double,
    val vouchersToApply: List<Int>? = null,
    val menuType: MenuType,
    val basketId: String? = null
)
