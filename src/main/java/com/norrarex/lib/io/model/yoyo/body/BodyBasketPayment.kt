/*
 * Pairs a basket with payment card data, plus optional notes and order location.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyBasketPayment(
    val basket: BodyBasket,
    val payment: BodyPaymentCard,
    val notes: String? = null,
    val orderLocation: BodyOrderLocation? = null
)
