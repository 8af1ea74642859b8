/*
 * Device token model whose only constructor always sets the type to google. Because of that, only
 * the token travels through the parcel, and the type is set again when the object is rebuilt.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public final class DeviceToken implements Parcelable {

    public static final Parcelable.Creator<DeviceToken> CREATOR = new DeviceToken.Creator();
    @Expose
    private final String token;
    @Expose
    private final String type;

    public final String getToken() {
        return this.token;
    }

    public final String getType() {
        return this.type;
    }

    public DeviceToken(String token) {
        this.token = token;
        this.type = "google";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the token is written; Creator passes it back through the constructor, which restores
     * the fixed type.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.token);
    }

    public static final class Creator implements Parcelable.Creator<DeviceToken> {
        public final DeviceToken createFromParcel(Parcel parcel) {
            return new DeviceToken(parcel.readString());
        }

        public final DeviceToken[] newArray(int i) {
            return new DeviceToken[i];
        }
    }
}
