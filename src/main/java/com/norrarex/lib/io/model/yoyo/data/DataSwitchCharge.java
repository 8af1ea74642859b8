/*
 * Maps a JSON gatewaySettlementGroups array to a list of SwitchGatewayGroup. Unlike its
 * neighbours, it does not implement Data.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.SerializedName;
import com.norrarex.lib.io.model.yoyo.SwitchGatewayGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataSwitchCharge {

    /**
     * The JSON key differs from the field name, so renaming this field leaves the parsed key
     * unchanged.
     */
    @SerializedName("gatewaySettlementGroups")
    private final List<SwitchGatewayGroup> gatewayGroups;

    public DataSwitchCharge(final List<SwitchGatewayGroup> gatewayGroups) {
        Intrinsics.checkNotNullParameter(gatewayGroups, "gatewayGroups");
        this.gatewayGroups = gatewayGroups;
    }

    public final List<SwitchGatewayGroup> getGatewayGroups() {
        return gatewayGroups;
    }
}
