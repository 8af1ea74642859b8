/*
 * Immutable phone number string that can be validated and sent through a Parcel. Writing and
 * reading both use one string, so writeToParcel and the Parcel constructor must stay in step.
 * Equality, hashing and text use the number alone.
 */
package com.norrarex.norrarex.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrarex.lib.app.model.Validatable;

public final class YoyoPhoneNumber implements Validatable, Parcelable {
    /**
     * Android finds the creator through this public static CREATOR field when it rebuilds the
     * object from a Parcel.
     */
    public static final YoyoPhoneNumberCreator CREATOR = new YoyoPhoneNumberCreator(null);

    private final String fullNumber;

    public YoyoPhoneNumber(String fullNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullNumber, "fullNumber");
        this.fullNumber = fullNumber;
    }

    @Override
    public boolean isValid() {
        // Passes when there is a '+' anywhere and more than four characters. For example, "+4412"
        // passes, while "+441" and "44123" fail.
        return kotlin.text.StringsKt.contains(fullNumber, "+", false) && fullNumber.length() > 4;
    }

    public final String getFullNumber() {
        return fullNumber;
    }

    public boolean isInvalid() {
        return Validatable.ValidatableHelper.isInvalid(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(fullNumber);
    }

    public YoyoPhoneNumber(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // A null string read from the parcel becomes empty, so fullNumber stays non-null; the
        // empty value then fails isValid.
        this.fullNumber = readString == null ? "" : readString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof YoyoPhoneNumber) {
                YoyoPhoneNumber yoyoPhoneNumber = (YoyoPhoneNumber) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(fullNumber, yoyoPhoneNumber.fullNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.fullNumber;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "YoyoPhoneNumber(fullNumber=" + this.fullNumber + ")";
    }

    public static final class YoyoPhoneNumberCreator implements Parcelable.Creator<YoyoPhoneNumber> {
        private YoyoPhoneNumberCreator() {
        }

        @Override
        public YoyoPhoneNumber createFromParcel(Parcel in) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(in, "parcel");
            // Hands the work to the Parcel constructor, which reads the one string written by
            // writeToParcel.
            return new YoyoPhoneNumber(in);
        }

        @Override
        public YoyoPhoneNumber[] newArray(int size) {
            return new YoyoPhoneNumber[size];
        }

        /**
         * Public constructor with an ignored marker; CREATOR above is built through it to reach
         * the private constructor.
         */
        public YoyoPhoneNumberCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
