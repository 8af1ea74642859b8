/*
 * Carries a card id and a 3-D Secure redirection URL. Gson fills the URL from the JSON key
 * "3dsRedirectionUrl", which cannot be a Kotlin name because it starts with a digit. The class
 * parcels cardId first and then the URL.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Checkout3DS(
        val cardId: Int,
        @SerializedName("3dsRedirectionUrl")
        val threeDsRedirectionUrl: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cardId)
        dest.writeString(threeDsRedirectionUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Checkout3DS> = object : Parcelable.Creator<Checkout3DS> {
            override fun createFromParcel(source: Parcel): Checkout3DS {
                // Reads the fields in write order. The !! throws if the URL read back is null.
                return Checkout3DS(source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<Checkout3DS?> {
                return arrayOfNulls(size)
            }
        }
    }
}
