package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull

/**
 * The reward a referral campaign gives: its type (e.g. stamps or a voucher), name and quantity, and
 * whether it is given at once rather than after the referred friend's first purchase.
 */
data class RewardReferralCampaign(
    @Expose val type: String?,
    @Expose val name: String?,
    @Expose val quantity: Int,
    @Expose val rewardImmediately: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeInt(quantity)
        parcel.writeValue(rewardImmediately)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardReferralCampaign> = object : Parcelable.Creator<RewardReferralCampaign> {
            override fun createFromParcel(parcel: Parcel): RewardReferralCampaign = RewardReferralCampaign(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int): Array<RewardReferralCampaign?> = arrayOfNulls(size)
        }

        /**
         * Null json gives null; a missing quantity counts as 0.
         */
        internal fun fromJson(json: JsonObject?): RewardReferralCampaign? = json?.let {
            RewardReferralCampaign(
                it.get("type")?.asStringOrNull(),
                it.get("name")?.asStringOrNull(),
                it.get("quantity")?.asIntOrNull() ?: 0,
                it.get("rewardImmediately")?.let { value -> if (value.isJsonNull) null else value.asBoolean }
            )
        }
    }
}
