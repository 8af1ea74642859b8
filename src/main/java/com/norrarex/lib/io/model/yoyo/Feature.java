/*
 * Two features, mapped by Gson to the JSON names payment and linked_loyalty.
 */
package com.norrarex.lib.io.model.yoyo;

import com.google.gson.annotations.SerializedName;

public enum Feature {

    @SerializedName("payment")
    PAYMENT,
    @SerializedName("linked_loyalty")
    LINKED_LOYALTY
}
