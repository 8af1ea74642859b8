/*
 * Holds a voucher earned at a retailer, with an optional in-app purchase, voucher id and points
 * reward. `fromJson` maps JSON keys onto the constructor and always returns an object, taking
 * points from a nested "pointReward" object. `writeToParcel` and `Creator` serialize the fields in
 * a fixed order that both sides must share, writing a 1/0 marker before the nested purchase and
 * each nullable Int. `toString` reflects over declared fields up the class hierarchy.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getJsonObjectOrNull
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

internal class EarnedVoucherPayload(
    val inAppPurchase: EarnedInAppPurchase?,
    override val createdAt: Date?,
    override val retailerName: String?,
    val voucherName: String?,
    val source: String?,
    override val retailerId: Int?,
    val voucherId: Int?,
    val points: Int?
) : Payload(retailerId, retailerName, createdAt), Parcelable {

    /**
     * Collects name=trimmed-value for each non-static field of this class and then of each
     * superclass, with null values shown as "null".
     */
    override fun toString(): String {
        return javaClass.simpleName + "=[" + LinkedList<Any>().apply {
            var clazz: Class<*>? = javaClass
            do {
                clazz!!
                    .declaredFields
                    .filter { !Modifier.isStatic(it.modifiers) }
                    .forEach {
                        // Needed because the backing fields are private.
                        it.isAccessible = true
                        add("${it.name}=${it.get(this@EarnedVoucherPayload)?.toString()?.trim()}")
                    }
                clazz = clazz.superclass
            } while (clazz != null)
        }.joinToString(", ") + "]"
    }

    override fun describeContents() = 0

    // Nullable values are preceded by a marker: 1 when present, 0 when missing
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The purchase is written first, so `Creator` must read its marker first.
        val inAppPurchase = this.inAppPurchase
        if (inAppPurchase != null) {
            parcel.writeInt(1)
            inAppPurchase.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Null dates are handled by `writeSerializable` itself, so there is no marker.
        parcel.writeSerializable(createdAt)
        parcel.writeString(retailerName)
        parcel.writeString(voucherName)
        parcel.writeString(source)
        // The three nullable Ints each get a marker and then, if present, the value. For example,
        // a null voucherId writes a single 0.
        val retailerId = this.retailerId
        if (retailerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(retailerId)
        } else {
            parcel.writeInt(0)
        }
        val voucherId = this.voucherId
        if (voucherId != null) {
            parcel.writeInt(1)
            parcel.writeInt(voucherId)
        } else {
            parcel.writeInt(0)
        }
        val points = this.points
        if (points != null) {
            parcel.writeInt(1)
            parcel.writeInt(points)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<EarnedVoucherPayload> {
        override fun createFromParcel(`in`: Parcel) = with(`in`) {
            // Named arguments are evaluated in the order written, so these reads run in the same
            // order as `writeToParcel`. Reordering the arguments changes the read order and
            // misaligns the data.
            EarnedVoucherPayload(
                inAppPurchase = if (readInt() != 0) EarnedInAppPurchase.CREATOR.createFromParcel(this) else null,
                createdAt = readSerializable() as Date?,
                retailerName = readString(),
                voucherName = readString(),
                source = readString(),
                retailerId = if (readInt() != 0) readInt() else null,
                voucherId = if (readInt() != 0) readInt() else null,
                points = if (readInt() != 0) readInt() else null
            )
        }

        override fun newArray(size: Int): Array<EarnedVoucherPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Exposed as a static field, which Android's Parcel lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EarnedVoucherPayload> = Creator()

        /**
         * Never returns null. Missing keys leave the directly read fields null.
         */
        internal fun fromJson(json: JsonObject?) = EarnedVoucherPayload(
            inAppPurchase = EarnedInAppPurchase.fromJson(json?.getJsonObjectOrNull("inAppPurchase")),
            createdAt = Payload.getCreatedAt(json),
            retailerName = json?.get("retailerName")?.let { it.asStringOrNull() },
            voucherName = json?.get("voucherName")?.let { it.asStringOrNull() },
            source = json?.get("source")?.let { it.asStringOrNull() },
            retailerId = json?.get("retailerId")?.let { it.asIntOrNull() },
            voucherId = json?.get("voucherId")?.let { it.asIntOrNull() },
            points = json?.getJsonObjectOrNull("pointReward")?.get("points")?.let { it.asIntOrNull() }
        )

    }
}
