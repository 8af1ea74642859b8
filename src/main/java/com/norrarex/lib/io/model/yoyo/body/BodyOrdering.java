/*
 * Request body sending one ordering string, written under the JSON key new_ordering_keys instead
 * of the field name.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BodyOrdering {
    @Expose
    @SerializedName("new_ordering_keys")
    private final String orderingKeys;

    public BodyOrdering(String orderingKeys) {
        // Null is rejected with an exception.
        Intrinsics.checkNotNullParameter(orderingKeys, "orderingKeys");
        this.orderingKeys = orderingKeys;
    }

    public final String getOrderingKeys() {
        return this.orderingKeys;
    }
}
