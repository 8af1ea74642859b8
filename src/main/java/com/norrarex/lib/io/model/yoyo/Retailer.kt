/*
 * Holds Gson-exposed branding data for a retailer and makes it Parcelable. writeToParcel writes a
 * presence flag before the optional id, then four nullable strings. CREATOR reads them back in the
 * same order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Retailer(@Expose val id: Int? = null,
                    @Expose val logo: String?,
                    @Expose val name: String?,
                    @Expose val secondaryLogoImage: String?,
                    @Expose val primaryColor: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An id of 12 is written as 1, 12, while a null id is written as a single 0.
        dest.writeInt(id?.let {
            if (it != null) 1 else 0 }
                ?: 0)
        id?.let {
            dest.writeInt(it) }
        dest.writeString(logo)
        dest.writeString(name)
        dest.writeString(secondaryLogoImage)
        dest.writeString(primaryColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Retailer> = object : Parcelable.Creator<Retailer> {
            override fun createFromParcel(source: Parcel): Retailer {
                // A flag of 0 skips the second readInt, so logo reads the next slot in the stream.
                return Retailer(id = source.readInt().takeIf { it != 0 }?.let {
                    source.readInt() }, logo = source.readString(), name = source.readString(), secondaryLogoImage = source.readString(), primaryColor = source.readString())
            }

            override fun newArray(size: Int): Array<Retailer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
