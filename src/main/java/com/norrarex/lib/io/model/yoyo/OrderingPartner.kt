/*
 * Carries an ordering partner's texts, logo and links between screens as a Parcelable.
 * writeToParcel writes the seven strings in constructor order and CREATOR reads them back in that
 * same order, so the two lists must change together.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * A third-party ordering service a retailer sends its customers to: the action label, the modal
 * shown before leaving, and where to go (an app deep link, else the web URL).
 */
data class OrderingPartner(
    @Expose val actionText: String,
    @Expose val modalActionText: String,
    @Expose val modalBodyText: String,
    @Expose val modalTitleText: String,
    @Expose val partnerDeepLink: String?,
    @Expose val partnerLogo: String,
    @Expose val partnerUrl: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionText)
        parcel.writeString(modalActionText)
        parcel.writeString(modalBodyText)
        parcel.writeString(modalTitleText)
        // The one nullable field: writeString records a null here, so readString on the other side
        // yields null again.
        parcel.writeString(partnerDeepLink)
        parcel.writeString(partnerLogo)
        parcel.writeString(partnerUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderingPartner> = object : Parcelable.Creator<OrderingPartner> {
            // Reads in write order. Every field but partnerDeepLink goes through !!, so a null
            // read for any of them throws NullPointerException while unparcelling.
            override fun createFromParcel(parcel: Parcel): OrderingPartner = OrderingPartner(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<OrderingPartner?> = arrayOfNulls(size)
        }
    }
}
