/*
 * Parcelable group of product codes with a description and a mandatory flag.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductCodeGroup(
    val description: String,
    val productCodes: Array<String>,
    val mandatory: Boolean
) : Parcelable {

    /**
     * Rebuilt on each read, e.g. ["A1","B2"] gives "A1, B2".
     */
    val productCodesText: String
        get() = productCodes.joinToString(", ")
}
