package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * A phrase of a term's description that links to a document.
 */
@Parcelize
data class TermsLink(@Expose val text: String, @Expose val url: String) : Parcelable
