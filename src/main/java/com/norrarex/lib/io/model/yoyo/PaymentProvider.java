package com.norrarex.lib.io.model.yoyo;

/**
 * The wallet a payment card was added through. A card with no provider is a physical card.
 */
public enum PaymentProvider {
    GOOGLE_PAY,
    APPLE_PAY
}
