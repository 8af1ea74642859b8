/*
 * Models a retailer or brand announcement that moves between Android components as a parcel and
 * passes an expiry date to its BannerItem base. That expiry is chosen at construction by
 * getExpiryDate from the visibility end and the dismissal date. writeToParcel and Creator must
 * keep the same field order, with each nullable nested object and the nullable flag preceded by a
 * 1 or 0 presence marker.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent
import com.norrarex.lib.io.model.yoyo.response.Rule
import java.util.Date

/***
 * Retailer and Brand announcement.
 */
data class Announcement(
    val id: Int,
    var announcementId: Int,
    var retailerId: Int,
    @SerializedName("announcementType")
    var type: String,
    var name: String,
    var title: String,
    var subtitle: String,
    var description: String,
    var image: String,
    var visibleFrom: Date?,
    var visibleTo: Date?,
    var rule: Rule? = null,
    var displayVisibleTo: Boolean = false,
    var callToActionTitle: String? = null,
    var callToActionLink: String? = null,
    override var priorityVisibility: Boolean? = false,
    var dismissedAt: Date? = null,
    var brandAnnouncementAssets: BrandAnnouncementContent? = null

) : BannerItem(getExpiryDate(visibleTo, dismissedAt), priorityVisibility), Parcelable {

    /**
     * Epoch milliseconds of the inherited expiry, or 0 when there is none.
     */
    override val expiryAtLong: Long
        get() = expiryAt?.time ?: 0

    internal val visibleFromLong: Long
        get() = visibleFrom?.time ?: 0

    internal val visibleToLong: Long
        get() = visibleTo?.time ?: 0

    internal val dismissedAtLong: Long
        get() = dismissedAt?.time ?: 0

    /**
     * Matches only the exact, case-sensitive type value brand.
     */
    val isBrandAnnouncement: Boolean
        get() = type == "brand"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> = Creator()

        // The dismissal date wins when it comes before the end of visibility
        @JvmStatic
        fun getExpiryDate(visibleTo: Date?, dismissedAt: Date?) = when {
            // Example: visibleTo day 10 with dismissedAt day 3 gives day 3, and dismissedAt day 12
            // gives day 10; a null visibleTo lets any dismissal win, and with both null the result
            // is null.
            dismissedAt != null && (visibleTo == null || dismissedAt.before(visibleTo)) -> dismissedAt
            else -> visibleTo
        }
    }

    class Creator : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            // Reads in exactly the write order; the non-null assertions throw if a required string
            // comes back null.
            return Announcement(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt().let { if (it != 0) Rule.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readSerializable() as Date?,
                parcel.readInt().let { if (it != 0) BrandAnnouncementContent.CREATOR.createFromParcel(parcel) else null }
            );
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(announcementId)
        parcel.writeInt(retailerId)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeSerializable(visibleFrom)
        parcel.writeSerializable(visibleTo)
        // Marker 1 precedes the rule's own fields and 0 stands alone, which the Creator reads back
        // as null.
        rule?.let {
            parcel.writeInt(1)
            return@let it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (displayVisibleTo) 1 else 0)
        parcel.writeString(callToActionTitle)
        parcel.writeString(callToActionLink)
        // Written as ints so null survives: null is 0, true is 1 then 1, false is 1 then 0.
        priorityVisibility?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeSerializable(dismissedAt)
        // Same marker scheme as rule; the asset object writes its fields inline after the 1.
        brandAnnouncementAssets?.let {
            parcel.writeInt(1)
            return@let it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
