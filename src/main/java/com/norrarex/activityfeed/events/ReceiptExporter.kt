/*
 * Writes one transaction to a two-row CSV file and then opens the system share chooser for it. The
 * first row is a header taken from a string-array resource, and the second row holds the
 * transaction's values. Below Android 11 (R) the file goes in the external cache directory and is
 * shared as a file URI. From R on it goes in an "invoices" folder under the external files
 * directory and is shared through a FileProvider. The VAT feature flag chooses both the header
 * resource and the value columns, so the two must stay the same length.
 */
package com.norrarex.activityfeed.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.norrarex.activityfeed.R
import com.norrarex.lib.io.model.yoyo.DetailedTransaction
import com.norrarex.norrarex.FeatureFlags
import com.norrarex.norrarex.utils.PriceFormatter
import com.norrarex.norrarex.utils.context.DateUtilsKt
import com.opencsv.CSVWriter
import java.io.File
import java.io.FileWriter
import java.util.Locale
import java.util.TimeZone

class ReceiptExporter(
    private val transaction: DetailedTransaction,
    private val context: Context
) {
    /**
     * Read once, when the exporter is built, so every export from this instance uses the same VAT
     * layout.
     */
    private val includeVat = FeatureFlags.getInstance().isVatEnabled

    fun exportAndShare() {
        // For example, name " Cafe " and invoice number "42" give "Cafe42.csv". A null name
        // becomes the text "null" because toString() is called on the null result.
        val invoiceName = transaction.name?.trim().toString() + transaction.invoiceNumber.orEmpty() + ".csv"
        // This stays null below R. The share step reads it only on R and above, where it is the
        // same folder the file was written to.
        val receiptPath: String?
        val writer: CSVWriter
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            writer = CSVWriter(FileWriter(File(context.externalCacheDir, invoiceName)))
            receiptPath = null
        } else {
            receiptPath = "${context.getExternalFilesDir(null)?.path}/invoices"

            val dir = File(receiptPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(receiptPath, invoiceName)
            file.createNewFile()
            writer = CSVWriter(FileWriter(file))
        }

        val rows = mutableListOf<Array<String>>()

        // Header row. Its column count must match the values array built below for the same flag.
        val receiptDetails = if (includeVat) context.resources.getStringArray(R.array.csv_generator_fields)
        else context.resources.getStringArray(R.array.csv_generator_fields_no_vat)

        rows.add(receiptDetails)

        var itemsString = ""
        var itemPricesString = ""

        // Each item adds its text plus " ," so that all items share a single cell. For example,
        // two items build "A ,B ," before trimming.
        for (item in transaction.items) {
            if (includeVat) {
                // With VAT, an item's text is its description, then taxString, then the formatted
                // item tax and ") ".
                itemsString += item.description + transaction.taxString + "${PriceFormatter.formatAmount(transaction.currency, item.itemTax, Locale.getDefault(), false)}) " + " ,"
            } else {
                itemsString += item.description + " ,"
            }
            itemPricesString += PriceFormatter.formatAmount(transaction.currency, item.itemAmount, Locale.getDefault(), false) + " ,"
        }

        val discount = PriceFormatter.formatAmount(transaction.currency, transaction.discount, Locale.getDefault(), false)

        val vat = if (includeVat) PriceFormatter.formatAmount(transaction.currency, transaction.totalTax, Locale.getDefault(), false) else ""

        // With VAT on, a missing registration number becomes an empty cell. With VAT off it is
        // null and not written.
        val vatRegistration = if (includeVat) transaction.vatRegistrationNumber ?: "" else null

        var transactionDate = ""

        // The date is formatted in the transaction's own timezone. The cell stays empty when
        // createdAt is null.
        if (transaction.createdAt != null) {
            val zonedDate = TimeZone.getTimeZone(transaction.timezone)
            transactionDate = DateUtilsKt.getShortDateTimeFormat(Locale.getDefault(), zonedDate).format(transaction.createdAt) ?: ""

        }

        // Drop the trailing " ," separator
        if (itemsString.length >= 2) {
            // This turns "A ,B ," into "A ,B". With no items the strings are empty and are left as
            // they are.
            itemsString = itemsString.substring(0, itemsString.length - 2)
        }
        if (itemPricesString.length >= 2) {
            itemPricesString = itemPricesString.substring(0, itemPricesString.length - 2)
        }
        // Ten columns with VAT, eight without, in the same order as the matching header resource.
        val values = if (includeVat)
            arrayOf(
                transaction.name.orEmpty(),
                transaction.address.orEmpty(),
                transactionDate,
                transaction.invoiceNumber.orEmpty(),
                vatRegistration.orEmpty(),
                itemsString,
                itemPricesString,
                discount,
                vat,
                PriceFormatter.formatAmount(transaction.currency, transaction.amount, Locale.getDefault(), false)
            )
        else
            arrayOf(
                transaction.name.orEmpty(),
                transaction.address.orEmpty(),
                transactionDate,
                transaction.invoiceNumber.orEmpty(),
                itemsString,
                itemPricesString,
                discount,
                PriceFormatter.formatAmount(transaction.currency, transaction.amount, Locale.getDefault(), false)
            )

        values.let { rows.add(it) }

        // Closing the writer flushes the data to disk before the file is offered to other apps.
        writer.writeAll(rows)
        writer.close()

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/csv"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Receipts")
        // Lets the receiving app read the content URI during the share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(context.externalCacheDir, invoiceName)))
        } else {
            val file = File("${receiptPath.orEmpty()}/${invoiceName}")
            if (!file.exists()) {
                file.mkdir()
            }
            // The authority is the package name plus ".provider". A FileProvider must be
            // registered under that authority and must cover this directory.
            val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        }

        context.startActivity(Intent.createChooser(intent, context.resources.getString(R.string.send_intent_title)))
    }
}
