/*
 * Abstract base for Parcelable payloads that carry a retailer id, a retailer name and a creation
 * date, with subclasses supplying the parcel code. toString builds its text by reflecting over the
 * fields, and the companion parses createdAt from JSON using the shared date deserializer.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.api.RetrofitHolder
import java.lang.reflect.Modifier
import java.util.Date
import java.util.LinkedList
import kotlin.reflect.KProperty1

abstract class Payload(
    open val retailerId: Int?,
    open val retailerName: String?,
    open val createdAt: Date?
) : Parcelable {

    /**
     * Gives createdAt in epoch milliseconds, or 0 when the date is null.
     */
    val createdAtFromLong: Long
        get() = createdAt?.time ?: 0

    // Lists every non-static instance field up the class hierarchy
    override fun toString(): String {
        val parts = LinkedList<String>()
        // The walk starts at the runtime subclass and climbs until superclass returns null, so
        // subclass fields are listed before Payload's own.
        var nextClass: Class<*>? = this::class.java

        while (nextClass != null) {
            val fields = nextClass.declaredFields.asList()
                .filterNot {
                    Modifier.isStatic(it.modifiers)
                }.filterNot {
                    it.name.startsWith("shadow\$")
                }
            // isAccessible allows private fields to be read, and a null value prints as "null".
            fields.forEach { field ->
                field.isAccessible = true
                parts.add("${field.name}=${field.get(this)?.toString()?.trim()}")
            }
            nextClass = nextClass.superclass
        }

        // An example result is "Sub=[extra=x, retailerId=5, retailerName=Shop, createdAt=...]".
        return "${this::class.java.simpleName}=[${parts.joinToString(", ")}]"
    }

    companion object {
        /**
         * Typed as KProperty1<Payload, Any?> so each property can be read from any Payload with
         * get.
         */
        val properties = arrayOf<KProperty1<Payload, Any?>>(
            Payload::retailerId,
            Payload::retailerName,
            Payload::createdAt
        )

        /**
         * Returns null when the payload is null or has no createdAt key; otherwise parsing goes to
         * the dateDeserializer held by RetrofitHolder.INSTANCE.
         */
        fun getCreatedAt(payload: JsonObject?): Date? =
            payload?.get("createdAt")?.let {
                RetrofitHolder.INSTANCE.dateDeserializer.parseElement(it)
            }
    }
}
