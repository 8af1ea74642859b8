/*
 * Parcelable prize record holding a name and an image URL, built from a JSON object only when both
 * fields can be read as strings.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrizeThirdParty(val name: String, val imageUrl: String) : Parcelable {

    companion object {

        // -- JSON methods

        internal fun fromJson(obj: JsonObject?): PrizeThirdParty? {
            if (obj == null) {
                return null
            }

            val name = obj["name"]?.asStringOrNull()
            // The URL comes from the "image" key, not "imageUrl".
            val imageUrl = obj["image"]?.asStringOrNull()
            // A missing field gives null for the whole prize, never a partial object.
            return if (name != null && imageUrl != null) PrizeThirdParty(name, imageUrl) else null
        }
    }
}
