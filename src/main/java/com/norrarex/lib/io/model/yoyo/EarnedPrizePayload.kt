/*
 * Holds a prize earned from a retailer and builds it from JSON through `fromJson`, which reads
 * each field with null-tolerant accessors and hands nested objects to their own types' `fromJson`.
 * The prize kind is derived at construction from which of vouchers, stamps, third-party prize and
 * points are present, and `fromJson` drops any payload whose kind is UNKNOWN. `writeToParcel` and
 * `Creator` move the object through a `Parcel`, and both must handle the fields in exactly the
 * same order. `toString` lists instance fields by reflection across the class hierarchy.
 */
package com.norrarex.lib.io.model.yoyo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getJsonArrayOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getJsonObjectOrNull
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

class EarnedPrizePayload(
    override val retailerId: Int?,
    override val retailerName: String?,
    override val createdAt: Date?,
    val prizeName: String?,
    val competitionType: String?,
    val stamps: PurchasedLoyaltyStamps?,
    val vouchers: List<PrizeVoucher>,
    val points: PrizePoints?,
    val thirdPartyPrize: PrizeThirdParty?
) : Payload(retailerId, retailerName, createdAt), Parcelable {

    enum class PrizeType {
        UNKNOWN, STAMPS, POINTS, VOUCHERS, THIRD_PARTY;

        companion object {
            /**
             * Pairs each prize source with a flag for whether it is present, then keeps only the
             * present ones. A single survivor gives that type, and zero or several give UNKNOWN.
             * For example, a non-empty voucher list plus non-null points leaves two entries, so
             * the result is UNKNOWN. An empty voucher list counts as absent.
             */
            internal fun from(
                vouchers: List<PrizeVoucher>,
                stamps: PurchasedLoyaltyStamps?,
                thirdPartyPrize: PrizeThirdParty?,
                points: PrizePoints?
            ): PrizeType {

                val types = listOf(
                    Pair(vouchers.isNotEmpty(), VOUCHERS),
                    Pair(stamps != null, STAMPS),
                    Pair(thirdPartyPrize != null, THIRD_PARTY),
                    Pair(points != null, POINTS)
                )
                    .filter { it.first }

                return if (types.size == 1) {
                    types.first().second
                } else UNKNOWN
            }
        }
    }

    /**
     * Computed once from the constructor values. It is not written to the parcel, because
     * `Creator` rebuilds it by calling the constructor.
     */
    val prizeType = PrizeType.from(vouchers, stamps, thirdPartyPrize, points)

    override fun toString(): String {
        // Walks from the runtime class up through every superclass and collects each non-static
        // declared field as name=value, with the value's string trimmed. A null value prints as
        // "null", and inherited fields come after this class's own.
        return javaClass.simpleName + "=[" + LinkedList<Any>().apply {
            var clazz: Class<*>? = javaClass
            do {
                clazz!!
                    .declaredFields
                    .filter { !Modifier.isStatic(it.modifiers) }
                    .forEach {
                        // Backing fields are private, so `get` would throw IllegalAccessException
                        // without this.
                        it.isAccessible = true
                        add("${it.name}=${it.get(this@EarnedPrizePayload)?.toString()?.trim()}")
                    }
                clazz = clazz.superclass
            } while (clazz != null)
        }.joinToString(", ") + "]"
    }

    override fun describeContents() = 0

    // Nullable values are preceded by a marker: 1 when present, 0 when missing
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val retailerId = this.retailerId
        if (retailerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(retailerId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(retailerName)
        // `writeSerializable` accepts a null date, so no presence marker is written for it.
        parcel.writeSerializable(createdAt)
        parcel.writeString(prizeName)
        parcel.writeString(competitionType)
        val stamps = this.stamps
        if (stamps != null) {
            parcel.writeInt(1)
            // Nested parcelables are written inline. Their bytes must be consumed by the matching
            // creator at the same position in `Creator`.
            stamps.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The list is written as a count followed by each element and needs no marker because it
        // is never null. An empty list writes just 0.
        parcel.writeInt(vouchers.size)
        for (voucher in vouchers) {
            voucher.writeToParcel(parcel, 0)
        }
        val points = this.points
        if (points != null) {
            parcel.writeInt(1)
            points.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val thirdPartyPrize = this.thirdPartyPrize
        if (thirdPartyPrize != null) {
            parcel.writeInt(1)
            thirdPartyPrize.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<EarnedPrizePayload> {
        override fun createFromParcel(`in`: Parcel) = with(`in`) {
            // The read order mirrors `writeToParcel` exactly, reading the marker and then the
            // value. Changing one side without the other shifts every later field.
            val retailerId = if (readInt() != 0) readInt() else null
            val retailerName = readString()
            val createdAt = readSerializable() as Date?
            val prizeName = readString()
            val competitionType = readString()
            val stamps = if (readInt() != 0) parcelableCreator<PurchasedLoyaltyStamps>().createFromParcel(this) else null
            var count = readInt()
            val vouchers = ArrayList<PrizeVoucher>(count)
            // Reads exactly `count` vouchers. A count of 0 yields an empty list.
            while (count != 0) {
                vouchers.add(parcelableCreator<PrizeVoucher>().createFromParcel(this))
                count--
            }
            val points = if (readInt() != 0) PrizePoints.CREATOR.createFromParcel(this) else null
            val thirdPartyPrize = if (readInt() != 0) parcelableCreator<PrizeThirdParty>().createFromParcel(this) else null
            EarnedPrizePayload(
                retailerId = retailerId,
                retailerName = retailerName,
                createdAt = createdAt,
                prizeName = prizeName,
                competitionType = competitionType,
                stamps = stamps,
                vouchers = vouchers,
                points = points,
                thirdPartyPrize = thirdPartyPrize
            )
        }

        override fun newArray(size: Int): Array<EarnedPrizePayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EarnedPrizePayload> = Creator()

        /**
         * Every direct key lookup is null-safe, so a missing key or a null `json` leaves that
         * field null. Nested objects and the voucher array are delegated to their types'
         * `fromJson`.
         */
        internal fun fromJson(json: JsonObject?): EarnedPrizePayload? {
            val prize = EarnedPrizePayload(
                retailerId = json?.get("retailerId")?.let { it.asIntOrNull() },
                retailerName = json?.get("retailerName")?.let { it.asStringOrNull() },
                createdAt = Payload.getCreatedAt(json),
                prizeName = json?.get("prizeName")?.let { it.asStringOrNull() },
                competitionType = json?.get("competitionType")?.let { it.asStringOrNull() },
                stamps = PurchasedLoyaltyStamps.fromJson(json?.getJsonObjectOrNull("stamps")),
                vouchers = PrizeVoucher.fromJson(json?.getJsonArrayOrNull("vouchers")),
                points = PrizePoints.fromJson(json?.getJsonObjectOrNull("points")),
                thirdPartyPrize = PrizeThirdParty.fromJson(json?.getJsonObjectOrNull("thirdPartyPrize"))
            )

            // Returns null when no prize kind or more than one is present, so callers only receive
            // payloads with exactly one kind.
            return if (prize.prizeType == PrizeType.UNKNOWN) null
            else prize
        }

    }
}
