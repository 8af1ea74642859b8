/*
 * Builds a triggered payload either from a Gson JsonObject or from an Android Parcel, and writes
 * it back to a Parcel. writeToParcel and CREATOR must stay in step field for field, because a
 * Parcel holds no field names and is read back strictly in write order. Each nullable Int is
 * stored as a presence flag followed by the value only when it is present. toString uses
 * reflection to list the non-static fields of this class and every superclass.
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

class TriggeredPayload(
    override val createdAt: Date? = null,
    override val retailerName: String? = null,
    var reference: String? = null,
    override val retailerId: Int? = null,
    var ruleFeedbackMessage: String? = null,
    var ruleId: Int? = null,
    val announcementName: String? = null,
    val announcementTitle: String? = null
) : Payload(retailerId, retailerName, createdAt), Parcelable {


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TriggeredPayload> = object : Parcelable.Creator<TriggeredPayload> {
            override fun createFromParcel(parcel: Parcel): TriggeredPayload {
                // Kotlin evaluates these arguments left to right, so they are read in the same
                // order writeToParcel writes them. A flag of 0 gives null and reads no value.
                return TriggeredPayload(
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TriggeredPayload?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A missing key, or a null jsonObject, leaves that field null; createdAt comes from
         * Payload.getCreatedAt instead.
         */
        internal fun fromJson(jsonObject: JsonObject?): TriggeredPayload {
            return TriggeredPayload(
                Payload.getCreatedAt(jsonObject),
                jsonObject?.get("retailerName")?.asStringOrNull(),
                jsonObject?.get("reference")?.asStringOrNull(),
                jsonObject?.get("retailerId")?.asIntOrNull(),
                jsonObject?.get("ruleFeedbackMessage")?.asStringOrNull(),
                jsonObject?.get("ruleId")?.asIntOrNull(),
                jsonObject?.get("announcementName")?.asStringOrNull(),
                jsonObject?.get("announcementTitle")?.asStringOrNull()
            )
        }
    }

    /**
     * The loop walks up the superclass chain until superclass returns null. A null field value is
     * printed as "null", for example "TriggeredPayload=[reference=null, ...]".
     */
    override fun toString(): String {
        val items: MutableCollection<String> = LinkedList()
        var clazz: Class<*>? = TriggeredPayload::class.java
        while (clazz != null) {
            val fields = clazz.declaredFields
            for (field in fields.toList().filter { !Modifier.isStatic(it.modifiers) }) {
                // Backing fields are private, so reading them with field[this] needs access
                // enabled.
                field.isAccessible = true
                items.add(field.name + "=" + field[this]?.toString()?.trim())
            }
            clazz = clazz.superclass
        }
        return TriggeredPayload::class.java.simpleName + "=[" + items.joinToString(", ") + "]"
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Date is Serializable, and a null createdAt is written so that readSerializable returns
        // null.
        parcel.writeSerializable(createdAt)
        parcel.writeString(retailerName)
        parcel.writeString(reference)
        // Writes flag 1 and then the value, or flag 0 alone. This matches the conditional read in
        // createFromParcel.
        if (retailerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(retailerId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ruleFeedbackMessage)
        if (ruleId != null) {
            parcel.writeInt(1)
            parcel.writeInt(ruleId!!)
        } else {
            parcel.writeInt(0)
        }
        // Both announcement strings are written last because CREATOR reads them last.
        parcel.writeString(announcementName)
        parcel.writeString(announcementTitle)
    }
}
