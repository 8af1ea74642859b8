/*
 * Holds the colour, banner and detail image strings for an announcement, with the image array
 * mapped from detailViewImages for Gson. It parcels the four values in declaration order.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandAnnouncementContent(val textColorHex: String,
                                    val backgroundColorHex: String,
                                    val bannerImage: String,
                                    @SerializedName("detailViewImages")
                                    val imagesArray: Array<String>?) : Parcelable {

    /**
     * Joins the images with a comma and a space, so an array of a and b yields "a, b", and a null
     * array yields an empty string.
     */
    fun getImages() = imagesArray?.joinToString(", ") ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColorHex)
        parcel.writeString(backgroundColorHex)
        parcel.writeString(bannerImage)
        parcel.writeStringArray(imagesArray)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BrandAnnouncementContent> {
        /**
         * The three strings are read back in write order and asserted non-null with !!, while
         * createStringArray allows the nullable image array to come back as null.
         */
        override fun createFromParcel(parcel: Parcel) = BrandAnnouncementContent(parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.createStringArray())

        override fun newArray(size: Int): Array<BrandAnnouncementContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
