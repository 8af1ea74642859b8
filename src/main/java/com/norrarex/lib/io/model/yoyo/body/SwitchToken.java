/*
 * Holds one token entry of provider, card token and gateway id, all required. The constructor
 * checks them in the order provider, cardToken, gatewayId before assigning anything, so the first
 * null found is the one reported and no field is set.
 */
package com.norrarex.lib.io.model.yoyo.body;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SwitchToken {
    @NotNull
    private final String cardToken;
    @NotNull
    private final String gatewayId;
    @NotNull
    private final String provider;

    public SwitchToken(@NotNull String provider, @NotNull String cardToken, @NotNull String gatewayId) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
        this.provider = provider;
        this.cardToken = cardToken;
        this.gatewayId = gatewayId;
    }

    @NotNull
    public final String getCardToken() {
        return this.cardToken;
    }

    @NotNull
    public final String getGatewayId() {
        return this.gatewayId;
    }

    @NotNull
    public final String getProvider() {
        return this.provider;
    }
}
