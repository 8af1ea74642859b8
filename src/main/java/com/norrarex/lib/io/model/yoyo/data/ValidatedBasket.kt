/*
 * Holds a whole basket, with its items, service, menu type, optional vouchers, amounts, loyalty
 * and tax details, and flattens it into a Parcel and back. A Parcel stores no field names, so
 * writeToParcel and createFromParcel must visit the fields in the same order. Nested Amount,
 * Loyalty, SelectedMenuItem and vouchers values write themselves inline. The JSON names of the two
 * totals differ from their Kotlin names through @SerializedName.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem

data class ValidatedBasket(val userId: Long,
                           val basketId: String,
                           val outletId: Long,
                           val service: OrderService,
                           val menuType: MenuType,
                           val basketItems: List<SelectedMenuItem>,
                           val vouchers: VouchersOrdering? = null,
                           val discounts: Amount,
                           val loyalty: Loyalty,
                           @SerializedName("totalAmounts") val subTotal: Amount,
                           @SerializedName("totalToPay") val total: Amount,
                           val taxString: String?,
                           val isTaxInclusive: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(basketId)
        parcel.writeLong(outletId)
        // Enums are stored as their name strings. createFromParcel rebuilds them with valueOf,
        // which throws IllegalArgumentException if the name matches no constant.
        parcel.writeString(service.name)
        parcel.writeString(menuType.name)
        // The count goes first so the reader knows how many items follow: for example, 3 and then
        // three items.
        parcel.writeInt(basketItems.size)
        basketItems.forEach { it.writeToParcel(parcel, 0) }

        // A 1 or 0 marker comes before the optional vouchers so the reader can tell whether a
        // nested value follows.
        if (vouchers != null) {
            parcel.writeInt(1)
            vouchers.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        discounts.writeToParcel(parcel, 0)
        loyalty.writeToParcel(parcel, 0)
        subTotal.writeToParcel(parcel, 0)
        total.writeToParcel(parcel, 0)
        parcel.writeString(taxString)
        // The boolean is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isTaxInclusive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidatedBasket> {
        override fun createFromParcel(parcel: Parcel): ValidatedBasket {
            return ValidatedBasket(
                    userId = parcel.readLong(),
                    basketId = parcel.readString()!!,
                    outletId = parcel.readLong(),
                    service = OrderService.valueOf(parcel.readString()!!),
                    menuType = MenuType.valueOf(parcel.readString()!!),
                    basketItems = List(parcel.readInt()) { SelectedMenuItem.CREATOR.createFromParcel(parcel) },
                    vouchers = if (parcel.readInt() != 0) VouchersOrdering.CREATOR.createFromParcel(parcel) else null,
                    discounts = Amount.CREATOR.createFromParcel(parcel),
                    loyalty = Loyalty.CREATOR.createFromParcel(parcel),
                    subTotal = Amount.CREATOR.createFromParcel(parcel),
                    total = Amount.CREATOR.createFromParcel(parcel),
                    taxString = parcel.readString(),
                    isTaxInclusive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ValidatedBasket?> {
            return arrayOfNulls(size)
        }
    }
}
