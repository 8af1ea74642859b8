/*
 * Holds, for one order service, the list of override prices that apply to particular menu option
 * combinations.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MenuItemPriceModifier(@Expose val service: OrderService,
                                 @Expose val overridePriceModifiers: MutableList<MenuOverridePriceModifier>) : Parcelable
