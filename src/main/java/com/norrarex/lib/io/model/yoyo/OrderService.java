/*
 * Three order service kinds, each with an identical Gson JSON name.
 */
package com.norrarex.lib.io.model.yoyo;

import com.google.gson.annotations.SerializedName;

public enum OrderService {
    @SerializedName("PICK_UP")
    PICK_UP,
    @SerializedName("SEAT")
    SEAT,
    @SerializedName("DELIVERY")
    DELIVERY
}
