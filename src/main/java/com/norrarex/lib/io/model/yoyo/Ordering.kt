package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * The order behind a transaction, when it was ordered ahead.
 */
@Parcelize
data class Ordering(@Expose val uuid: String?, @Expose val orderReference: String?) : Parcelable
