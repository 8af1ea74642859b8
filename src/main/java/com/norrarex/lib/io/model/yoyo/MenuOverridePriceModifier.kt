/*
 * Pairs an optional override price with the menu option ids it applies to.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MenuOverridePriceModifier(@Expose val price: Double?,
                                     @Expose val optionIds: MutableList<Int>) : Parcelable
