/*
 * Outlet details: name, address, contacts, VAT registration number, timezone and a nested
 * TransactionLocation holding its coordinates.
 */
package com.norrarex.lib.io.model.yoyo

data class TransactionOutlet(
    val name: String?,
    val address: String?,
    val postCode: String?,
    val contactEmail: String?,
    val contactName: String?,
    val vatRegistrationNumber: String?,
    val location: TransactionLocation,
    val timezone: String?,
    val isOrderingTaxInclusive: Boolean
)
