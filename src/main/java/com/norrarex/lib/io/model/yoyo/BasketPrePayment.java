/*
 * Carries a validated basket, the chosen menu items, a currency and optional notes between Android
 * components as a Parcelable. writeToParcel lays out the basket, an item count, each item, then
 * currency and notes. The nested Creator reads them back in that same order, so the two methods
 * must change together.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BasketPrePayment implements Parcelable {

    public static final Parcelable.Creator<BasketPrePayment> CREATOR = new BasketPrePayment.Creator();
    private final ValidatedBasket validatedBasket;
    private final List<SelectedMenuItem> selectedItems;
    private final String currency;
    private final String notes;

    public BasketPrePayment(ValidatedBasket validatedBasket, List<SelectedMenuItem> selectedItems, String currency, String notes) {
        this.validatedBasket = validatedBasket;
        this.selectedItems = selectedItems;
        this.currency = currency;
        this.notes = notes;
    }

    // Default-argument constructor: bit 8 in mask leaves notes null.
    public BasketPrePayment(ValidatedBasket validatedBasket, List selectedItems, String currency, String notes, int mask, DefaultConstructorMarker marker) {
        this(validatedBasket, selectedItems, currency, (mask & 8) != 0 ? null : notes);
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final List<SelectedMenuItem> getSelectedItems() {
        return this.selectedItems;
    }

    public final ValidatedBasket getValidatedBasket() {
        return this.validatedBasket;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Layout is basket, int count, items, currency, notes; for a basket with two items the count 2
     * is written before the two item blocks. validatedBasket and selectedItems are dereferenced
     * here, so both must be non-null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        this.validatedBasket.writeToParcel(parcel, 0);
        List selectedItems = this.selectedItems;
        parcel.writeInt(selectedItems.size());
        for (SelectedMenuItem item : (Iterable<? extends SelectedMenuItem>) selectedItems) {
            item.writeToParcel(parcel, 0);
        }
        parcel.writeString(this.currency);
        parcel.writeString(this.notes);
    }

    public static final class Creator implements Parcelable.Creator<BasketPrePayment> {

        public final BasketPrePayment createFromParcel(Parcel in) {
            ValidatedBasket basket = ValidatedBasket.CREATOR.createFromParcel(in);
            // This count drives the loop below, and zero leaves an empty list; if it disagrees
            // with what writeToParcel wrote, every later field is misread.
            int readInt = in.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            while (readInt != 0) {
                arrayList.add(SelectedMenuItem.CREATOR.createFromParcel(in));
                readInt--;
            }
            // Java evaluates arguments left to right, so currency is read before notes, matching
            // the write order.
            return new BasketPrePayment(basket, arrayList, in.readString(), in.readString());
        }


        public final BasketPrePayment[] newArray(int i) {
            return new BasketPrePayment[i];
        }
    }
}
