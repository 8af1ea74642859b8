package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

/**
 * One term the user is asked to accept: the app's terms, or a retailer's privacy or marketing
 * terms, with the phrases of its description that link to documents.
 */
data class Term(
    @Expose val description: String?,
    @Expose val highlighted: List<TermsLink>?,
    @Expose val id: Int,
    @Expose val promptMessage: String?,
    @Expose val retailerName: String?,
    @Expose val state: State?,
    @Expose val title: String?,
    @Expose val type: Type?
) {

    enum class State {
        PENDING, ACCEPTED, WITHDRAWN
    }

    enum class Type {
        YOYO_TERMS, RETAILER_PRIVACY, RETAILER_MARKETING
    }
}
