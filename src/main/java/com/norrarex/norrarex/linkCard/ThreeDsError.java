/*
 * A value type that carries an optional numeric error code between activities in an Intent extra.
 * Equality and hash depend only on the code, and two null codes are equal. Parcelling writes a
 * presence flag before the code, so a null code survives the trip.
 */
package com.norrarex.norrarex.linkCard;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeDsError implements Parcelable {
    /**
     * Used by Intent.getParcelableExtra to rebuild the error on the receiving side.
     */
    public static final Parcelable.Creator<ThreeDsError> CREATOR = new ThreeDsErrorCreator();
    /**
     * May be null, and every predicate in ThreeDsErrorKt then returns false.
     */
    private final Integer errorCode;

    public ThreeDsError(Integer errorCode2) {
        this.errorCode = errorCode2;
    }

    @Override
    public int hashCode() {
        Integer errorCode2 = this.errorCode;
        // Returning 0 for a null code keeps hashCode consistent with equals, which treats two null
        // codes as equal.
        return errorCode2 != null ? errorCode2.hashCode() : 0;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "ThreeDsError(errorCode=" + this.errorCode + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ThreeDsError) {
            if (Intrinsics.areEqual(this.errorCode, ((ThreeDsError) other).errorCode)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static final class ThreeDsErrorCreator implements Parcelable.Creator<ThreeDsError> {

        @Override
        public final ThreeDsError createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads the flag first, then reads the code only when the flag is non-zero. For
            // example, the parcel ints [1, 7] give code 7 and [0] gives null. This order must
            // mirror writeToParcel.
            return new ThreeDsError(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public final ThreeDsError[] newArray(int size) {
            return new ThreeDsError[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A presence flag, followed by the code when there is one
        Integer code = this.errorCode;
        if (code != null) {
            parcel.writeInt(1);
            parcel.writeInt(code.intValue());
            return;
        }
        parcel.writeInt(0);
    }
}
