/*
 * Wraps a caller-built DeviceToken so that it is serialized under the key deviceToken.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.DeviceToken;

import kotlin.jvm.internal.Intrinsics;

public final class BodyDeviceToken {
    @Expose
    private final DeviceToken deviceToken;

    public BodyDeviceToken(DeviceToken deviceToken) {
        // Rejects a null token with an exception before the field is set.
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        this.deviceToken = deviceToken;
    }

    public final DeviceToken getDeviceToken() {
        return this.deviceToken;
    }
}
