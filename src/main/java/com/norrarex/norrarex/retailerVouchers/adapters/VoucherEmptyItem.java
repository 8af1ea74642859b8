/*
 * Immutable value holding three int resource ids for one empty-state page: an icon, a title string
 * and a description string. It has value-based equals and hashCode and implements Parcelable, so
 * it can be written to a Parcel and rebuilt from one through CREATOR.
 */
package com.norrarex.norrarex.retailerVouchers.adapters;

import android.os.Parcel;
import android.os.Parcelable;

public final class VoucherEmptyItem implements Parcelable {

    public static final Parcelable.Creator<VoucherEmptyItem> CREATOR = new VoucherEmptyItem.VoucherEmptyItemCreator();


    private final int icon;
    private final int title;
    private final int description;


    public VoucherEmptyItem(int icon, int title, int description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getDescription() {
        return this.description;
    }

    /**
     * A same-reference check returns true first; otherwise two items are equal only when all three
     * ids match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VoucherEmptyItem) {
                VoucherEmptyItem item = (VoucherEmptyItem) other;
                if ((this.icon == item.icon) && (this.title == item.title) && (this.description == item.description)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Uses the usual 31-multiplier combination and stays consistent with equals: icon 1, title 2
     * and description 3 give (1*31+2)*31+3 = 1026.
     */
    public int hashCode() {
        return (this.icon * 31 + this.title) * 31 + this.description;
    }


    public String toString() {
        return "VoucherEmptyItem(icon=" + this.icon + ", title=" + this.title + ", description=" + this.description + ")";
    }

    /**
     * Returns 0 because the item holds only plain ints and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order icon, title, description must match the read order in createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.icon);
        parcel.writeInt(this.title);
        parcel.writeInt(this.description);
    }

    public static final class VoucherEmptyItemCreator implements Creator<VoucherEmptyItem> {

        public final VoucherEmptyItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads return icon, title and
            // description in the order writeToParcel wrote them.
            return new VoucherEmptyItem(in.readInt(), in.readInt(), in.readInt());
        }

        public final VoucherEmptyItem[] newArray(int size) {
            return new VoucherEmptyItem[size];
        }


    }
}
