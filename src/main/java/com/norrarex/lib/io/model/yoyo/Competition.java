/*
 * Mutable model of a competition with an optional retailer and four string fields, marked with
 * Gson's Expose and passable as a Parcelable. Getters and setters give direct access to every
 * field, and the no-argument constructor leaves them all null by going through the mask
 * constructor. writeToParcel writes a presence flag before the retailer, and Creator reads that
 * flag to decide whether to read a retailer, so the field order must match in both.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Competition implements Parcelable {

    public static final Parcelable.Creator<Competition> CREATOR = new Competition.Creator();
    @Expose
    private Retailer retailer;
    @Expose
    private String type;
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String termsAndConditionsUrl;

    public Competition(Retailer retailer, String type, String name, String description, String termsAndConditionsUrl) {
        this.retailer = retailer;
        this.type = type;
        this.name = name;
        this.description = description;
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final Retailer getRetailer() {
        return this.retailer;
    }

    public final String getTermsAndConditionsUrl() {
        return this.termsAndConditionsUrl;
    }

    public final String getType() {
        return this.type;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }

    public final void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public final void setType(String type) {
        this.type = type;
    }

    // Default-argument constructor: each set bit in mask leaves that parameter null.
    public Competition(Retailer retailer, String type, String name, String description, String termsAndConditionsUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : retailer, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : description, (mask & 16) != 0 ? null : termsAndConditionsUrl);
    }

    /**
     * Mask 31 is 1+2+4+8+16, so every one of the five parameters becomes null.
     */
    public Competition() {
        this(null, null, null, null, null, 31, null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The retailer is written as 1 followed by its own parcel data, or as a lone 0 when null. This
     * lets the reader tell a missing retailer apart from one whose fields are empty. The four
     * strings follow in constructor order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Parcelable parcelable = this.retailer;
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.type);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.termsAndConditionsUrl);
    }

    public static final class Creator implements Parcelable.Creator<Competition> {
        public final Competition createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the flag int is read first and only a nonzero
            // flag consumes retailer data. Type, name, description and terms URL then follow in
            // the order they were written.
            return new Competition(in.readInt() != 0 ? Retailer.CREATOR.createFromParcel(in) : null, in.readString(), in.readString(), in.readString(), in.readString());
        }

        public final Competition[] newArray(int i) {
            return new Competition[i];
        }
    }
}
