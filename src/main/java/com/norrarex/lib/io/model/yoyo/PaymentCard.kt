package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * A payment card linked to the user's account; type is the card brand as the server names it
 * ("Visa", "MasterCard"…), digitalPaymentProvider the wallet it came from (e.g. Google Pay), if any,
 * features what it can be used for (payment, linked loyalty).
 */
@Parcelize
data class PaymentCard(
    @Expose val id: String,
    @Expose val type: String?,
    @Expose val last4: String?,
    @Expose val nickname: String?,
    @Expose val expMonth: String?,
    @Expose val expYear: String?,
    @Expose val digitalPaymentProvider: PaymentProvider? = null,
    @Expose val features: List<Feature> = emptyList()
) : Parcelable
