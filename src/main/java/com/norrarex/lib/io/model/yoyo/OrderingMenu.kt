package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * An outlet's order-ahead menu: its categories and items, prices in currency, whether orders
 * may carry notes or need an age check, and whether it is the outlet's default menu.
 */
@Parcelize
data class OrderingMenu(
    @Expose val id: Long,
    @Expose val title: String,
    @Expose val currency: String,
    @Expose val categories: List<MenuCategory>,
    @Expose val items: List<MenuItem>,
    @Expose val minimumAgeWarning: Boolean = false,
    @Expose val allergensUrl: String? = null,
    @Expose val orderingNotesEnabled: Boolean = false,
    // The outlet's preselected menu; MenuPresenter shows it first.
    @Expose val default: Boolean = false
) : Parcelable
