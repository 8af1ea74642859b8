/*
 * Immutable loyalty code holding a barcode string and an integer id. Gson serializes it through
 * its Expose fields, and it is passed between Android components as a Parcelable.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public final class LoyaltyCode implements Parcelable {

    public static final Parcelable.Creator<LoyaltyCode> CREATOR = new LoyaltyCode.Creator();
    @Expose
    private final String barcode;
    @Expose
    private final int id;


    public final String getBarcode() {
        return this.barcode;
    }

    public final int getId() {
        return this.id;
    }

    public LoyaltyCode(String barcode, int id) {
        this.barcode = barcode;
        this.id = id;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes barcode then id; Creator reads them in the same order through constructor arguments,
     * which Java evaluates left to right.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.barcode);
        parcel.writeInt(this.id);
    }

    public static final class Creator implements Parcelable.Creator<LoyaltyCode> {
        public final LoyaltyCode createFromParcel(Parcel parcel) {
            return new LoyaltyCode(parcel.readString(), parcel.readInt());
        }

        public final LoyaltyCode[] newArray(int i) {
            return new LoyaltyCode[i];
        }
    }
}
