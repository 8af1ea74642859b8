/*
 * Links a nullable price to one order service, parcelable for passing between Android components.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MenuPrice(@Expose val service: OrderService,
                     @Expose val price: Double?) : Parcelable
