/*
 * Abstract base for registration bodies, adding device id, device token, referral code and uuid to
 * the timestamp inherited from BodyTimestamp. All four fields are filled through setters after
 * construction. Only deviceId must have been set before it is read.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.DeviceToken;

import kotlin.jvm.internal.Intrinsics;

public abstract class BodyRegistration extends BodyTimestamp {
    @Expose
    public String deviceId;
    @Expose
    private DeviceToken deviceToken;
    @Expose
    private String referralCode;
    @Expose
    private String uuid;

    public final String getDeviceId() {
        // Reading before setDeviceId or a direct assignment throws
        // UninitializedPropertyAccessException naming deviceId. The trailing throw is never
        // reached, because that call always throws.
        String deviceId = this.deviceId;
        if (deviceId != null) {
            return deviceId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deviceId");
        throw null;
    }

    public final DeviceToken getDeviceToken() {
        return this.deviceToken;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setDeviceId(String deviceId) {
        // Null is rejected, so a deviceId set through this setter is never null.
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setDeviceToken(DeviceToken deviceToken) {
        this.deviceToken = deviceToken;
    }

    public final void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
