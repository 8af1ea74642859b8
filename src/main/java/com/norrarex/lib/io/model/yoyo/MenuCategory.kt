package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * A section of an ordering menu, shown in displayOrder.
 */
@Parcelize
data class MenuCategory(@Expose val id: Int, @Expose val name: String, @Expose val displayOrder: Int) : Parcelable
