/*
 * Holds a purchase event: currency, amounts, loyalty stamps, points and vouchers, outlet and
 * basket details, plus the retailer fields passed to Payload. fromJson builds it from a server
 * JsonObject, reading loyalty data from a nested "loyalty" object and the purchase type from a
 * nested "inAppPurchase" object. writeToParcel and CREATOR.createFromParcel must write and read
 * fields in the same order, so any new field has to go at the same position in both. toString
 * lists every non-static field of this class and its superclasses by reflection.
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
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

class PurchasedPayload(
    val currency: String?,
    override val createdAt: Date?,
    override val retailerName: String?,
    val stamps: List<PurchasedLoyaltyStamps>,
    val points: Int,
    val vouchersUsed: Int,
    val amountNonYoyo: Int,
    val discount: Int,
    val amount: Int,
    val outletName: String?,
    val basketId: String?,
    val type: String?,
    val messageId: String?,
    override val retailerId: Int?,
    val reference: String?,
    val inAppPurchaseType: Activity.InAppPurchaseType,
    val basketSource: String?
) : Payload(retailerId, retailerName, createdAt), Parcelable {

    /**
     * Field order here is the parcel format; createFromParcel reads by position with no keys, so
     * reordering one side alone shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeSerializable(createdAt)
        dest.writeString(retailerName)
        // The count goes first so the reader knows how many stamp records follow; with two stamps
        // this writes 2 and then both stamps back to back.
        dest.writeInt(stamps.size)

        for (stamp in stamps) {
            stamp.writeToParcel(dest, 0)
        }

        dest.writeInt(points)
        dest.writeInt(vouchersUsed)
        dest.writeInt(amountNonYoyo)
        dest.writeInt(discount)
        dest.writeInt(amount)
        dest.writeString(outletName)
        dest.writeString(basketId)
        dest.writeString(type)
        dest.writeString(messageId)

        // A nullable Int has no direct write, so a 0/1 flag comes before it: 42 is written as 1
        // then 42, and null as a lone 0.
        retailerId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }

        dest.writeString(reference)
        // Stored by constant name; createFromParcel restores it with valueOf, which throws if the
        // string matches no constant.
        dest.writeString(inAppPurchaseType.name)
        dest.writeString(basketSource)
    }

    override fun describeContents(): Int = 0

    /**
     * Walks from the runtime class up through every superclass, so fields declared in Payload are
     * listed too, each as name=value with the value trimmed; a null value prints as null.
     */
    override fun toString(): String {
        val fields = LinkedList<String>()
        var currentClass: Class<*>? = javaClass

        while (currentClass != null) {
            val declaredFields = currentClass.declaredFields
            val selectedFields = ArrayList<Field>()

            for (field in declaredFields) {
                if (!Modifier.isStatic(field.modifiers)) {
                    selectedFields.add(field)
                }
            }

            for (field in selectedFields) {
                // Needed because the Kotlin properties are backed by private fields, which
                // reflection cannot read otherwise.
                field.isAccessible = true
                fields.add("${field.name}=${field.get(this)?.toString()?.trim()}")
            }

            currentClass = currentClass.superclass
        }

        return "${javaClass.simpleName}=[${fields.joinToString(", ")}]"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasedPayload> = object : Parcelable.Creator<PurchasedPayload> {

            override fun createFromParcel(source: Parcel): PurchasedPayload =
                PurchasedPayload(
                    source.readString(),
                    source.readSerializable() as Date?,
                    source.readString(),
                    mutableListOf<PurchasedLoyaltyStamps>().apply {
                        // Reads the count written by writeToParcel and then that many stamps; a
                        // count of 2 loops with i = 2 and 1 before stopping at 0.
                        var i = source.readInt()

                        while (i != 0) {
                            add(parcelableCreator<PurchasedLoyaltyStamps>().createFromParcel(source))
                            i--
                        }
                    },
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    Activity.InAppPurchaseType.valueOf(source.readString()!!),
                    source.readString()
                )

            override fun newArray(size: Int): Array<PurchasedPayload?> = Array(size) { null }
        }

        /**
         * A null jsonObject is accepted: every string and retailerId become null, every Int amount
         * 0, and the stamps and purchase type come from their helpers given null.
         */
        internal fun fromJson(jsonObject: JsonObject?): PurchasedPayload {
            val loyalty = jsonObject?.let { it.getJsonObjectOrNull("loyalty") }
            val inAppPurchase = jsonObject?.let { it.getJsonObjectOrNull("inAppPurchase") }
            val purchaseType = inAppPurchase?.get("type")?.asStringOrNull()
            val currency = jsonObject?.get("currency")?.asStringOrNull()
            val createdAt = getCreatedAt(jsonObject)
            val retailerName = jsonObject?.get("retailerName")?.asStringOrNull()
            val stamps = PurchasedLoyaltyStamps.getLoyaltyStamps(loyalty?.let { it.getJsonArrayOrNull("stamps") })
            // Missing or unreadable values default to 0 rather than null, because these properties
            // are non-nullable Ints.
            val points = loyalty?.get("points")?.asIntOrNull() ?: 0
            val vouchersUsed = loyalty?.get("vouchersUsed")?.asIntOrNull() ?: 0
            val amountNonYoyo = jsonObject?.get("amountNonYoyo")?.asIntOrNull() ?: 0
            val discount = jsonObject?.get("discount")?.asIntOrNull() ?: 0
            val amount = jsonObject?.get("amount")?.asIntOrNull() ?: 0
            val outletName = jsonObject?.get("outletName")?.asStringOrNull()
            val basketId = jsonObject?.get("basketId")?.asStringOrNull()
            val type = jsonObject?.get("type")?.asStringOrNull()
            val messageId = jsonObject?.get("messageId")?.asStringOrNull()
            val retailerId = jsonObject?.get("retailerId")?.asIntOrNull()
            val reference = jsonObject?.get("reference")?.asStringOrNull()
            val inAppPurchaseType = Activity.InAppPurchaseType.from(purchaseType)
            val basketSource = jsonObject?.get("basketSource")?.asStringOrNull()

            return PurchasedPayload(
                currency,
                createdAt,
                retailerName,
                stamps,
                points,
                vouchersUsed,
                amountNonYoyo,
                discount,
                amount,
                outletName,
                basketId,
                type,
                messageId,
                retailerId,
                reference,
                inAppPurchaseType,
                basketSource
            )
        }
    }
}
