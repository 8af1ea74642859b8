/*
 * Describes a shared voucher (voucher, parent voucher, retailer, source and creation time), built
 * from JSON by fromJson or rebuilt from a Parcel by CREATOR. It extends Payload, passing
 * retailerId, retailerName and createdAt to its constructor while overriding them. Every property
 * may be null. In the parcel form, each nullable Int is written as a 0/1 flag followed by the
 * value only when it is present, so CREATOR must read in writeToParcel's exact order.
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

class SharedVoucherPayload(
    val parentVoucherId: Int?,
    override val createdAt: Date?,
    override val retailerName: String?,
    val voucherName: String?,
    val source: String?,
    override val retailerId: Int?,
    val voucherId: Int?
) : Payload(retailerId, retailerName, createdAt), Parcelable {

    // Lists every non-static field of this class and its superclasses via reflection
    override fun toString(): String {
        // Walks from this class up through each superclass, collecting name=value for every
        // non-static declared field. Setting isAccessible lets private backing fields be read.
        val fields = LinkedList<String>()
        var clazz: Class<*>? = SharedVoucherPayload::class.java
        while (clazz != null) {
            clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { prop ->
                prop.isAccessible = true
                // A null value prints as the text null, and trim only strips surrounding
                // whitespace.
                fields.add("${prop.name}=${prop.get(this)?.toString()?.trim()}")
            }
            clazz = clazz.superclass
        }
        return "${SharedVoucherPayload::class.java.simpleName}=[${fields.joinToString(", ")}]"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes flag 1 and then the value, or flag 0 alone. CREATOR reads the same slots in the
        // same order.
        if (this@SharedVoucherPayload.parentVoucherId != null) {
            writeInt(1)
            writeInt(this@SharedVoucherPayload.parentVoucherId)
        } else {
            writeInt(0)
        }
        // createdAt goes through writeSerializable, which accepts null, so no flag is written. The
        // reader casts the result back to Date?.
        writeSerializable(this@SharedVoucherPayload.createdAt)
        writeString(this@SharedVoucherPayload.retailerName)
        writeString(this@SharedVoucherPayload.voucherName)
        writeString(this@SharedVoucherPayload.source)
        if (this@SharedVoucherPayload.retailerId != null) {
            writeInt(1)
            writeInt(this@SharedVoucherPayload.retailerId)
        } else {
            writeInt(0)
        }
        if (this@SharedVoucherPayload.voucherId != null) {
            writeInt(1)
            writeInt(this@SharedVoucherPayload.voucherId)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        /**
         * With a null obj, or a missing key, every value read through obj?.get is null. obj itself
         * is handed to Payload.getCreatedAt for the creation time.
         */
        internal fun fromJson(obj: JsonObject?): SharedVoucherPayload = SharedVoucherPayload(
                obj?.get("parentVoucherId")?.asIntOrNull(),
                Payload.getCreatedAt(obj),
                obj?.get("retailerName")?.asStringOrNull(),
                obj?.get("voucherName")?.asStringOrNull(),
                obj?.get("source")?.asStringOrNull(),
                obj?.get("retailerId")?.asIntOrNull(),
                obj?.get("voucherId")?.asIntOrNull()
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<SharedVoucherPayload> {
            override fun createFromParcel(source: Parcel): SharedVoucherPayload = SharedVoucherPayload(
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readSerializable() as Date?,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null
            )

            override fun newArray(size: Int): Array<SharedVoucherPayload?> = arrayOfNulls(size)
        }
    }
}
