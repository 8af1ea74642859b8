/*
 * Describes a referral campaign that Gson maps from JSON using the @Expose fields. The keys
 * "refereeReward" and "imageUrl" are renamed to reward and imageURL. The class is also Parcelable:
 * writeToParcel and CREATOR walk the fields in one fixed order. Nested parcelables are written
 * inline, and the reward is preceded by a presence flag. The two internal getters expose the dates
 * as epoch milliseconds.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ReferredCampaign(
        @Expose
        @SerializedName("refereeReward")
        val reward: RewardReferralCampaign?,
        @Expose
        val retailerName: String?,
        @Expose
        val userProgress: UserReferredProgress,
        @Expose
        val campaignId: Int,
        @Expose
        val description: String?,
        @Expose
        val retailerId: Long,
        @Expose
        val title: String?,
        @Expose
        val subtitle: String?,
        @Expose
        @SerializedName("imageUrl")
        val imageURL: String?,
        @Expose
        val startDate: Date?,
        @Expose
        val endDate: Date?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 and then the reward body when a reward is present, and writes only 0 when it is
        // null.
        dest.writeInt(reward?.let {
            if (it != null) 1 else 0 }
                    ?: 0)
        reward?.let {
            it.writeToParcel(dest, 0) }
        dest.writeString(retailerName)
        // userProgress is non-null, so it is written inline with no flag and is always read back.
        userProgress.writeToParcel(dest, 0)
        dest.writeInt(campaignId)
        dest.writeString(description)
        dest.writeLong(retailerId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(imageURL)
        // Each Date is written as a Serializable, which allows null, and is cast back to Date?
        // when read.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferredCampaign> = object : Parcelable.Creator<ReferredCampaign> {
            override fun createFromParcel(source: Parcel): ReferredCampaign {
                // Reads must follow the exact write order, and the reward body is read only after
                // a nonzero flag.
                return ReferredCampaign(reward = source.readInt().takeIf { it != 0 }?.let {
                    RewardReferralCampaign.CREATOR.createFromParcel(source) }, retailerName = source.readString(), userProgress = UserReferredProgress.CREATOR.createFromParcel(source), campaignId = source.readInt(), description = source.readString(), retailerId = source.readLong(), title = source.readString(), subtitle = source.readString(), imageURL = source.readString(), startDate = source.readSerializable() as Date?, endDate = source.readSerializable() as Date?)
            }

            override fun newArray(size: Int): Array<ReferredCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gives milliseconds since the epoch, or 0 when startDate is null.
     */
    internal val startDateLong: Long
        get() = startDate?.time ?: 0

    /**
     * Gives milliseconds since the epoch, or 0 when endDate is null.
     */
    internal val endDateLong: Long
        get() = endDate?.time ?: 0
}
