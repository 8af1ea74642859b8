/*
 * Carries an email and an optional type, and implements Parcelable so it can be passed between
 * Android components. writeToParcel writes email and then type, and Creator reads them back in
 * that same order. Changing one order without the other swaps the two values.
 */
package com.norrarex.lib.io.model.yoyo.body;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyEmailVerification implements Parcelable {
    /**
     * Android's parcel machinery looks this field up by name to rebuild instances.
     */
    public static final Parcelable.Creator<BodyEmailVerification> CREATOR = new Creator();
    private final String email;
    private final String type;

    public static final class Creator implements android.os.Parcelable.Creator<BodyEmailVerification> {
        @Override
        public final BodyEmailVerification createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads email first, matching writeToParcel. A parcel whose first string is null fails
            // the constructor's email check.
            return new BodyEmailVerification(parcel.readString(), parcel.readString());
        }

        @Override
        public final BodyEmailVerification[] newArray(int i) {
            // Returns an array of nulls of length i.
            return new BodyEmailVerification[i];
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public BodyEmailVerification(String email, String type) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.type = type;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getType() {
        return this.type;
    }

    // Applies default values for the parameters flagged in mask.
    public BodyEmailVerification(String email, String type, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (value 2) flags the second parameter, so type becomes null. email has no default.
        this(email, (mask & 2) != 0 ? null : type);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.email);
        parcel.writeString(this.type);
    }
}
