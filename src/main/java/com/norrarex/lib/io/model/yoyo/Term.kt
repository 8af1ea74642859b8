package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * One term the user is asked to accept: the app's terms, or a retailer's privacy or marketing
 * terms, with the phrases of its description that link to documents.
 */
@Parcelize
data class Term(
    @Expose val description: String?,
    @Expose val highlighted: List<TermsLink>?,
    @Expose val id: Int,
    @Expose val promptMessage: String?,
    @Expose val retailerName: String?,
    @Expose val state: State?,
    @Expose val title: String?,
    @Expose val type: Type?
) : Parcelable {

    enum class State {
        PENDING, ACCEPTED, WITHDRAWN
    }

    enum class Type {
        YOYO_TERMS, RETAILER_PRIVACY, RETAILER_MARKETING
    }
}
