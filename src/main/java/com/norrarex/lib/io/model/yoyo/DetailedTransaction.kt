/*
 * Holds one detailed transaction. Gson maps its JSON field names through the SerializedName
 * annotations. The outlet and contact fields are mutable, so setAdditionalInfo can fill them in
 * after the object is built. Two derived read-only values give the creation time as a Long and a
 * count of bonus stamps.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.response.StampItem
import java.util.Date

/**
 * Because this is a data class, the generated equals and hashCode compare the Array properties by
 * reference, not by their contents.
 */
data class DetailedTransaction(
    val id: Long? = null,
    val status: String?,
    val reference: String?,
    val discount: Double,
    @SerializedName("value")
    val amount: Double,
    val subTotal: Double,
    val totalTax: Double,
    val taxString: String?,
    val currency: String?,
    var items: Array<TransactionItem>,
    val retailerId: String?,
    val outletReference: String?,
    val secondaryLogoImage: String?,
    val primaryColor: String?,
    @SerializedName("stampsCount")
    val totalStampCount: Int? = 0,
    @SerializedName("pointsCount")
    val pointCount: Int? = 0,
    val paymentMethod: String?,
    @SerializedName("invoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("vouchersRedeemed")
    val vouchersRedeemed: Int? = 0,
    @SerializedName("vatRegistrationNumber")
    var vatRegistrationNumber: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("postCode")
    var postCode: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("latitude")
    var latitude: Double = 0.toDouble(),
    @SerializedName("longitude")
    var longitude: Double = 0.toDouble(),
    @SerializedName("timezone")
    var timezone: String?,
    @SerializedName("outletName")
    var outletName: String?,
    @SerializedName("contactEmail")
    var contactEmail: String?,
    @SerializedName("contactName")
    var contactName: String?,
    @SerializedName("outletId")
    var outletId: Int? = 0,
    val createdAt: Date?,
    val name: String?,
    var stamps: Array<StampItem>?,
    var amountDetails: Array<TransactionPaymentDetails>?,
    val basketSource: String? = null,
    val ordering: Ordering? = null,
    var isOrderingTaxInclusive: Boolean
) {
    // Epoch milliseconds from createdAt. A null date gives 0L.
    internal val createdAtLong: Long 
        get() = createdAt?.time ?: 0L

    // Counts the stamps whose type equals the bonus constant. For example, three stamps with one
    // bonus stamp give 1. Null or empty stamps give 0.
    private val bonusStampCount: Int
        get() {
            var i = 0
            stamps?.forEach { stamp ->
                if (stamp.type == DetailedTransactionKt.getBONUS_STAMP()) i++
            }
            return i
        }

    // Overwrites this instance in place and returns it, so the call can be chained. Latitude,
    // longitude, phone and outletId come from outlet.location. The others come from outlet itself.
    internal fun setAdditionalInfo(
        outlet: TransactionOutlet,
        amountDetails: Array<TransactionPaymentDetails>?
    ): DetailedTransaction {
        outletName = outlet.name
        address = outlet.address
        postCode = outlet.postCode
        contactEmail = outlet.contactEmail
        contactName = outlet.contactName
        latitude = outlet.location.latitude
        phone = outlet.location.phone
        outletId = outlet.location.outletId
        longitude = outlet.location.longitude
        vatRegistrationNumber = outlet.vatRegistrationNumber
        timezone = outlet.timezone
        // The this qualifier is needed because the parameter shadows the property. Passing null
        // clears any existing payment details.
        this.amountDetails = amountDetails
        isOrderingTaxInclusive = outlet.isOrderingTaxInclusive
        return this
    }
}
