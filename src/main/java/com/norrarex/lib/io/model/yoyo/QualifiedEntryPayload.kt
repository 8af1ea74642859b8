/*
 * Holds a competition-entry event: the retailer fields passed to Payload plus a competition type.
 * fromJson fills it from a JsonObject, and a null object gives null retailerId, retailerName and
 * competitionType. The parcel methods write and read the four fields in one fixed order. toString
 * lists the non-static fields of this class and its superclasses by reflection.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList

/**
 * Every constructor parameter defaults to null, so an instance can be built with no arguments;
 * competitionType is a var and can be changed after construction.
 */
class QualifiedEntryPayload(
    override val retailerId: Int? = null,
    override val retailerName: String? = null,
    override val createdAt: Date? = null,
    var competitionType: String? = null
) : Payload(retailerId, retailerName, createdAt), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the same 0/1 presence flag the reader expects: a null retailerId writes only 0,
        // so the next value read is retailerName.
        retailerId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        dest.writeString(retailerName)
        dest.writeSerializable(createdAt)
        dest.writeString(competitionType)
    }

    override fun describeContents(): Int = 0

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
                field.isAccessible = true
                fields.add("${field.name}=${field.get(this)?.toString()?.trim()}")
            }

            currentClass = currentClass.superclass
        }

        return "${javaClass.simpleName}=[${fields.joinToString(", ")}]"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QualifiedEntryPayload> = object : Parcelable.Creator<QualifiedEntryPayload> {

            // Arguments are evaluated left to right, matching the write order: retailerId flag,
            // retailerName, createdAt, competitionType.
            override fun createFromParcel(source: Parcel): QualifiedEntryPayload = QualifiedEntryPayload(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readSerializable() as Date?,
                source.readString()
            )

            override fun newArray(size: Int): Array<QualifiedEntryPayload?> = Array(size) { null }
        }

        internal fun fromJson(jsonObject: JsonObject?): QualifiedEntryPayload {
            return QualifiedEntryPayload(
                jsonObject?.get("retailerId")?.asIntOrNull(),
                jsonObject?.get("retailerName")?.asStringOrNull(),
                getCreatedAt(jsonObject),
                jsonObject?.get("competitionType")?.asStringOrNull()
            )
        }
    }
}
