package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket

/**
 * Details some errors carry: an update prompt (title, text, isSoft), the 3-D Secure step a card
 * needs, the basket items that are no longer valid and the basket as the server now prices it.
 */
data class ErrorExtra(
    @Expose val title: String? = null,
    @Expose val text: String? = null,
    @Expose @SerializedName("isSoft") val isSoft: Boolean? = null,
    @Expose val card3DS: Card3DS? = null,
    @Expose val invalidElements: List<InvalidBasketItem>? = null,
    @Expose val newValidatedBasket: ValidatedBasket? = null
)
