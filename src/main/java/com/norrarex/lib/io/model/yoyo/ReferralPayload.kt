/*
 * Models a referral payload as a Parcelable that can be built from a Gson JsonObject or rebuilt
 * from a Parcel. fromJson reads the top-level keys and hands the nested "rewards" object to
 * ReferralActivityRewards. writeToParcel and CREATOR must keep the same field order, because a
 * Parcel is read back strictly in sequence. Nullable Ints are written as a presence flag followed
 * by the value, and the nested rewards are written the same way.
 */
package com.norrarex.lib.io.model.yoyo

import com.norrarex.lib.io.model.yoyo.ReferralActivityRewards.Companion as ReferralActivityRewardsCompanion
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getJsonObjectOrNull
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

class ReferralPayload(val campaignId: Int?, val rewards: ReferralActivityRewards?, override val createdAt: Date?, override val retailerName: String?, override val retailerId: Int?) : Payload(retailerId, retailerName, createdAt), Parcelable {

    // Lists every non-static field of this class and its superclasses as name=value
    override fun toString(): String {
        val s: MutableCollection<String> = LinkedList()

        // Starts at this class and climbs through superclass links until superclass returns null
        // past Object, so inherited fields are listed too.
        var c: Class<*>? = ReferralPayload::class.java
        while (c != null) {
            c.declaredFields
                    .filterNot { Modifier.isStatic(it.modifiers) }
                    .forEach {
                        // Lifts access checks so that private backing fields can be read by
                        // reflection.
                        it.isAccessible = true

                        // A null field value turns into the text "null" through string
                        // concatenation.
                        s.add(it.name + "=" + it.get(this)?.toString()?.trim())
                    }

            c = c.superclass
        }

        // The result looks like "ReferralPayload=[campaignId=5, rewards=..., ...]".
        return ReferralPayload::class.java.simpleName + "=[" + s.joinToString(", ") + "]"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the flag 1 when campaignId is present and then its value, so 7 becomes 1, 7; null
        // writes only 0.
        dest.writeInt(campaignId?.let {
            if (it != null) 1 else 0 }
                ?: 0)
        campaignId?.let {
            dest.writeInt(it) }
        dest.writeInt(rewards?.let {
            if (it != null) 1 else 0 }
                ?: 0)
        // The rewards body is written only after a nonzero flag, and CREATOR reads it only in that
        // case.
        rewards?.let {
            it.writeToParcel(dest, 0) }
        dest.writeSerializable(createdAt)
        dest.writeString(retailerName)
        dest.writeInt(retailerId?.let {
            if (it != null) 1 else 0 }
                ?: 0)
        retailerId?.let {
            dest.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralPayload> = object : Parcelable.Creator<ReferralPayload> {
            override fun createFromParcel(source: Parcel): ReferralPayload {
                // Reads mirror writeToParcel in order, and a flag of 0 skips the value read, so
                // the stream stays aligned.
                return ReferralPayload(campaignId = source.readInt().takeIf { it != 0 }?.let {
                    source.readInt() }, rewards = source.readInt().takeIf { it != 0 }?.let {
                    ReferralActivityRewards.CREATOR.createFromParcel(source) }, createdAt = source.readSerializable() as Date?, retailerName = source.readString(), retailerId = source.readInt().takeIf { it != 0 }?.let {
                    source.readInt() })
            }

            override fun newArray(size: Int): Array<ReferralPayload?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Keys missing from obj, or a null obj, leave campaignId, retailerName and retailerId
         * null.
         */
        internal fun fromJson(obj: JsonObject?): ReferralPayload {
            return ReferralPayload(
                    obj?.get("campaignId")?.asIntOrNull(),
                    ReferralActivityRewardsCompanion.`fromJson$lib_yoyogoProductionRelease`(obj?.getJsonObjectOrNull("rewards")),
                    Payload.getCreatedAt(obj),
                    obj?.get("retailerName")?.asStringOrNull(),
                    obj?.get("retailerId")?.asIntOrNull())
        }
    }
}
