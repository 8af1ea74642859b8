/*
 * Renders a one-page PDF receipt for a single transaction and opens the system share chooser with
 * it. The class keeps the transaction and a context, and everything happens in sharePdf. It draws
 * the header lines, an item table, the totals and a brand logo onto one canvas, moving a vertical
 * cursor down the page as it goes. It then writes the document to app-specific external storage
 * and attaches it to an ACTION_SEND intent. Any exception along the way goes to analytics and is
 * not rethrown.
 */
package com.norrarex.activityfeed.events

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.norrarex.activityfeed.R
import com.norrarex.lib.io.model.yoyo.DetailedTransaction
import com.norrarex.norrarex.FeatureFlags
import com.norrarex.norrarex.brand.CafeBrand
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.PriceFormatter
import com.norrarex.norrarex.utils.context.DateUtilsKt
import com.norrarex.norrarex.utils.createTintedBitmap
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.TimeZone

class ReceiptPdfGenerator(
    private val transaction: DetailedTransaction,
    private val context: Context
) {

    /**
     * Read once at construction, so later flag changes do not affect this instance. It controls
     * the tax column, the VAT line and the tax total row.
     */
    private val showTax = FeatureFlags.getInstance().isVatEnabled
    /**
     * PageInfo takes the page size in PostScript points, which are 1/72 inch. The logo x-offsets
     * below are chosen around half of this width.
     */
    private val pageWidth = 792
    private val pageHeight = 1120

    fun sharePdf() {
        try {
            val subject = "Receipt"
            val transactionName = transaction.name
            val shareIntent = Intent(Intent.ACTION_SEND)
            val pdfDocument = PdfDocument()
            var filePath: String? = null
            val invoiceNumber = transaction.invoiceNumber
            val date = transaction.createdAt
            // The trimmed name and the invoice number are joined with no separator. For example,
            // name " Latte " and invoice "123" give "Latte123.pdf".
            val pdf = if (invoiceNumber.isNullOrEmpty())
                "${transactionName?.trim()}.pdf"
            else
                "${transactionName?.trim()}$invoiceNumber.pdf"

            val paint = Paint()
            val title = Paint()

            val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()

            val myPage = pdfDocument.startPage(pageInfo)

            val canvas: Canvas = myPage.canvas

            // Each header line moves the baseline down 30 only when it is drawn, so missing fields
            // leave no gaps. The first baseline is at y = 20.
            val verticalSpacing = 30
            var verticalPosition = 20f
            if (transactionName.isNullOrBlank()) Unit
            else {
                title.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
                title.textSize = 16f
                title.color = ContextCompat.getColor(context, R.color.alligator_primary)
                canvas.drawText(transactionName, 20f, verticalPosition, title)
                verticalPosition += verticalSpacing
            }

            // This style is set whether or not the name was drawn, so address, date, invoice and
            // VAT lines all use grey 14pt bold text.
            title.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
            title.textSize = 14f
            title.color = ContextCompat.getColor(context, R.color.alligator_grey_dark)

            val address = transaction.address
            if (address.isNullOrBlank()) Unit
            else {
                title.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
                title.textSize = 14f
                title.color = ContextCompat.getColor(context, R.color.alligator_grey_dark)
                canvas.drawText(address, 20f, verticalPosition, title)
                verticalPosition += verticalSpacing
            }
            if (date == null) Unit
            else {
                val timeZone = TimeZone.getTimeZone(transaction.timezone)
                canvas.drawText(DateUtilsKt.getDayMonthYearTimeFormat(Locale.getDefault(), timeZone).format(date), 20f, verticalPosition, title)
                verticalPosition += verticalSpacing
            }

            if (invoiceNumber.isNullOrBlank()) Unit
            else {
                val inv = context.getString(R.string.pdf_generator_invoice_number, transaction.invoiceNumber)
                canvas.drawText(inv, 20f, verticalPosition, title)
                verticalPosition += verticalSpacing
            }

            val vatRegistrationNumber = transaction.vatRegistrationNumber
            // The VAT line does not move the cursor. The 50-point gap added below leaves room for
            // it.
            if (vatRegistrationNumber.isNullOrBlank() || !showTax) {
                Unit
            } else {
                val vatText = context.getString(R.string.pdf_generator_vat_number, transaction.taxString, transaction.vatRegistrationNumber)
                canvas.drawText(vatText, 20f, verticalPosition, title)
            }
            // Worked example: with name, address, date and invoice all present, the cursor reaches
            // 20 + 4 × 30 = 140. The VAT line sits at 140 and the column headers at 190.
            val headerVerticalStart = verticalPosition + 50

            title.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
            title.color = ContextCompat.getColor(context, R.color.alligator_primary)
            // The columns are anchored at x = 50 (quantity), 200 (item), 500 (tax, only when
            // shown) and 650 (value). Each row below reuses these same x values.
            canvas.drawText(context.getString(R.string.exported_receipts_quantity), 50f, headerVerticalStart.toFloat(), title)
            canvas.drawText(context.resources.getString(R.string.item_text), 200f, headerVerticalStart.toFloat(), title)

            if (showTax) {
                val taxString = transaction.taxString
                canvas.drawText(taxString ?: "", 500f, headerVerticalStart.toFloat(), title)
            }
            canvas.drawText(context.resources.getString(R.string.value_text), 650f, headerVerticalStart.toFloat(), title)

            title.apply {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                color = ContextCompat.getColor(context, R.color.alligator_grey_dark)
            }

            var itemVerticalPos = headerVerticalStart + 20
            for (receiptItem in transaction.items) {
                // toInt drops any fractional part of the quantity before it is printed.
                canvas.drawText(receiptItem.quantity.toInt().toString(), 50f, itemVerticalPos.toFloat(), title)
                val itemName = receiptItem.description ?: ""
                canvas.drawText(itemName, 200f, itemVerticalPos.toFloat(), title)
                if (showTax) {
                    canvas.drawText(
                        PriceFormatter.formatAmount(
                            transaction.currency,
                            receiptItem.itemTax, Locale.getDefault(), false
                        ), 500f, itemVerticalPos.toFloat(), title
                    )
                }
                val itemValue = PriceFormatter.formatAmount(transaction.currency, receiptItem.itemAmount, Locale.getDefault(), false)
                canvas.drawText(itemValue, 650f, itemVerticalPos.toFloat(), title)
                // Item rows are 20 points apart. This is a single page, so the cursor simply keeps
                // growing with the item count.
                itemVerticalPos += 20
            }

            title.apply {
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
                color = ContextCompat.getColor(context, R.color.alligator_primary)
            }
            // The separator sits on the baseline after the last item row, and the totals start 20
            // points below it.
            canvas.drawText("-----------------------------------------------------------------------------------------------------------------------------------------", 50f, itemVerticalPos.toFloat(), title)

            var amountVerticalPos = itemVerticalPos + 20

            // The discount row appears only for a positive discount. Total rows are spaced 25
            // points apart, tighter than the 30 used for header lines.
            if (transaction.discount > 0) {
                canvas.drawText(context.resources.getString(R.string.detailed_transaction_discount_text), 200f, amountVerticalPos.toFloat(), title)
                canvas.drawText(PriceFormatter.formatAmount(transaction.currency, transaction.discount, Locale.getDefault(), false), 650f, amountVerticalPos.toFloat(), title)
                amountVerticalPos += 25
            }

            // The tax row needs both a positive total tax and the VAT flag. A zero or negative tax
            // hides the row even when the flag is on.
            if (!(transaction.totalTax > 0) || !showTax) Unit
            else {
                val taxString = transaction.taxString
                canvas.drawText(taxString ?: "", 200f, amountVerticalPos.toFloat(), title)
                canvas.drawText(
                    PriceFormatter.formatAmount(
                        transaction.currency,
                        transaction.totalTax, Locale.getDefault(), false
                    ), 650f, amountVerticalPos.toFloat(), title
                )
                amountVerticalPos += 25
            }

            canvas.drawText(context.resources.getString(R.string.detailed_transaction_total_text), 200f, amountVerticalPos.toFloat(), title)
            canvas.drawText(PriceFormatter.formatAmount(transaction.currency, transaction.amount, Locale.getDefault(), false), 650f, amountVerticalPos.toFloat(), title)
            // The logo's top edge sits 100 points below the total row.
            amountVerticalPos += 100

            val logoSize = 150
            // Both logos are centred horizontally on the 792-wide page. The 150-square logo at x =
            // 321 ends at 471, with its centre at 396. The 87-wide badge at 351 has its centre at
            // 394.5.
            if (CafeBrand.companion.isYoyo()) {
                val yoyoLogoRgb = BitmapFactory.decodeResource(context.resources, R.drawable.ic_yoyo_circle_rgb)
                val yoyoLogoRgbScaled = Bitmap.createScaledBitmap(yoyoLogoRgb, logoSize, logoSize, false)
                canvas.drawBitmap(yoyoLogoRgbScaled, 321f, amountVerticalPos.toFloat(), paint)
            } else {
                val poweredByYoyo = createTintedBitmap(context, R.drawable.powered_by_yoyo)
                val poweredByYoyoScaled = Bitmap.createScaledBitmap(poweredByYoyo, 87, 47, false)
                canvas.drawBitmap(poweredByYoyoScaled, 351f, amountVerticalPos.toFloat(), paint)
            }

            // The page must be finished before writeTo is called, because PdfDocument rejects
            // writing while a page is still open.
            pdfDocument.finishPage(myPage)

            shareIntent.apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_SUBJECT, subject)
                // This flag lets the app that receives the intent read the content URI attached
                // below.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            }
            // Below API 30 the PDF goes to the external cache directory and is shared as a file
            // URI. From API 30 it goes to an invoices folder under the app's external files
            // directory and is shared through FileProvider.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val file = File(context.externalCacheDir, pdf)
                val fileOutputStream = FileOutputStream(file)
                pdfDocument.writeTo(fileOutputStream)
            } else {
                filePath = context.getExternalFilesDir(null)?.path + "/invoices"
                val pdfDir = File(filePath)
                if (!pdfDir.exists()) {
                    pdfDir.mkdirs()
                }
                val file = File(filePath, pdf)
                // createNewFile returns false when the file already exists. FileOutputStream
                // truncates it anyway, so sharing the same receipt again overwrites the earlier
                // copy.
                file.createNewFile()
                val fileOutputStream = FileOutputStream(file)
                pdfDocument.writeTo(fileOutputStream)
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(context.externalCacheDir, pdf)))
            } else {
                // filePath was set in the matching branch above, so this points at the file just
                // written. Because that file exists, mkdir is skipped.
                val fileLocation = File((filePath ?: "") + "/" + pdf)
                if (!fileLocation.exists()) fileLocation.mkdir()
                // getUriForFile needs a provider registered under this authority whose configured
                // paths cover the invoices folder. Otherwise it throws IllegalArgumentException,
                // which the catch below absorbs.
                val fileUri: Uri? = FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.provider", fileLocation)
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            }

            // Wrapping the intent in a chooser makes the picker appear every time, even if the
            // user has a default app for PDFs.
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.resources.getString(R.string.send_intent_title)
                )
            )
        } catch (ex: Exception) {
            // Failures are only reported to analytics, and the user gets no on-screen feedback. A
            // null exception message is sent as the text "null".
            MixpanelUtils.trackSourceError("PDF ERROR", ex.message.toString())
        }
    }
}
