/*
 * Represents a reversal payload that is built from a Gson JsonObject by fromJson or restored from
 * a Parcel by CREATOR, passing retailerId, retailerName and createdAt up to Payload. writeToParcel
 * and createFromParcel use the same field order, with createdAt carried as a Serializable Date and
 * retailerId behind a presence marker. toString builds its text by reflection over the instance
 * fields of this class and its superclasses.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

class ReversedPayload(
        var currency: String? = null,
        override val createdAt: Date? = null,
        override val retailerName: String? = null,
        var amount: Int = 0,
        var outletName: String? = null,
        var basketId: String? = null,
        var type: String? = null,
        var messageId: String? = null,
        override val retailerId: Int? = null,
        var reference: String? = null

) : Payload(retailerId, retailerName, createdAt), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        // writeSerializable copes with a null Date, so createdAt needs no marker; it comes back
        // through readSerializable cast to Date?.
        dest.writeSerializable(createdAt)
        dest.writeString(retailerName)
        // amount is a plain Int that is always written, so it has no marker.
        dest.writeInt(amount)
        dest.writeString(outletName)
        dest.writeString(basketId)
        dest.writeString(type)
        dest.writeString(messageId)
        // A present retailerId is written as a 1 marker followed by its value
        if (retailerId != null) {
            dest.writeInt(1)
            dest.writeInt(retailerId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(reference)
    }

    companion object {

        /**
         * If jsonOb is null or keys are missing, every field is null except amount, which falls
         * back to 0.
         */
        internal fun fromJson(jsonOb: JsonObject?): ReversedPayload {
            return ReversedPayload(
                    currency = jsonOb?.get("currency")?.asStringOrNull(),
                    createdAt = Payload.getCreatedAt(jsonOb),
                    retailerName = jsonOb?.get("retailerName")?.asStringOrNull(),
                    amount = jsonOb?.get("amount")?.asIntOrNull() ?: 0,
                    outletName = jsonOb?.get("outletName")?.asStringOrNull(),
                    basketId = jsonOb?.get("basketId")?.asStringOrNull(),
                    type = jsonOb?.get("type")?.asStringOrNull(),
                    messageId = jsonOb?.get("messageId")?.asStringOrNull(),
                    retailerId = jsonOb?.get("retailerId")?.asIntOrNull(),
                    reference = jsonOb?.get("reference")?.asStringOrNull()
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReversedPayload> {
            // Named arguments are evaluated in the order written, so these reads follow the write
            // order; for retailerId the marker is read first and the value only when the marker is
            // non-zero.
            override fun createFromParcel(`in`: Parcel) = ReversedPayload(
                    currency = `in`.readString(),
                    createdAt = `in`.readSerializable() as Date?,
                    retailerName = `in`.readString(),
                    amount = `in`.readInt(),
                    outletName = `in`.readString(),
                    basketId = `in`.readString(),
                    type = `in`.readString(),
                    messageId = `in`.readString(),
                    retailerId = if (`in`.readInt() != 0) `in`.readInt() else null,
                    reference = `in`.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ReversedPayload>(size)
        }
    }

    override fun toString(): String {

        val objectFields = LinkedList<String>()

        // The loop starts at ReversedPayload and walks up through each superclass until superclass
        // returns null, gathering the non-static fields of every class.
        var clazz: Class<*>? = ReversedPayload::class.java

        while (clazz != null) {
            val fields = clazz.declaredFields
                    .filter { !Modifier.isStatic(it.modifiers) }

            fields.forEach {
                // Backing fields are private, so access is forced before get; a null value prints
                // as null, and other values are trimmed.
                it.isAccessible = true
                objectFields.add("${it.name}=${it.get(this)?.toString()?.trim()}")
            }

            clazz = clazz.superclass
        }

        // The result looks like ReversedPayload=[currency=null, amount=0, ...], with subclass
        // fields first, followed by those of its superclasses.
        return "${ReversedPayload::class.java.simpleName}=[${objectFields.joinToString(", ")}]"
    }
}
