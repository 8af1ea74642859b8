/*
 * Request body for a coordinate pair with an optional accuracy, written under the JSON keys lat,
 * long and horizontal_accuracy.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BodyLocation {
    /**
     * A boxed Double, so it can be absent. Under Gson's default of not serializing nulls, a null
     * accuracy is left out of the JSON.
     */
    @Expose
    @SerializedName("horizontal_accuracy")
    private final Double accuracy;
    @Expose
    @SerializedName("lat")
    private final double latitude;
    @Expose
    @SerializedName("long")
    private final double longitude;

    /**
     * Argument order is latitude, longitude, accuracy, and no range check is made.
     */
    public BodyLocation(double latitude, double longitude, Double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public final Double getAccuracy() {
        return this.accuracy;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
