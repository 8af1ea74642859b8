/*
 * One card token tied to a gateway id. BodyAddPaymentCard builds these from SwitchToken entries
 * for its switch provider group.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BodySwitchToken {
    private final String cardToken;
    /**
     * Written as gatewaySettlementGroupId, while cardToken keeps its field name.
     */
    @SerializedName("gatewaySettlementGroupId")
    private final String gatewayId;

    public BodySwitchToken(String cardToken, String gatewayId) {
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(gatewayId, "gatewayId");
        this.cardToken = cardToken;
        this.gatewayId = gatewayId;
    }

    public final String getCardToken() {
        return this.cardToken;
    }

    public final String getGatewayId() {
        return this.gatewayId;
    }
}
