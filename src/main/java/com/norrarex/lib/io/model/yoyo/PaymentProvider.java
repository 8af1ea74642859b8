package com.norrarex.lib.io.model.yoyo;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet a payment card was added through. A card with no provider is a physical card.
 */
public enum PaymentProvider {
    @SerializedName("google_pay") GOOGLE_PAY,
    @SerializedName("apple_pay") APPLE_PAY
}
