/*
 * Shows the details of a single transaction, such as its merchant, date, basket, loyalty earnings,
 * tax, payment split and location, and lets the user share it as a PDF or CSV receipt. onCreate
 * injects dependencies, inflates the layout and sets up the toolbar. Each onStart reads the intent
 * extras, asks the presenter to load the transaction and requests the map asynchronously. Results
 * arrive through the TransactionDetailView overrides (showLoading, hideLoading, showError,
 * showTransaction). The map marker is placed only once both the map and a location exist, and
 * whichever arrives second triggers it. The presenter is detached in onStop.
 */
package com.norrarex.activityfeed.ui.activities

import android.graphics.drawable.BitmapDrawable
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norrarex.activityfeed.R
import com.norrarex.activityfeed.adapter2.BasketItemsAdapter
import com.norrarex.activityfeed.adapter2.BasketItemsView
import com.norrarex.activityfeed.adapter2.PaymentDetailsAdapter
import com.norrarex.activityfeed.events.ReceiptExporter
import com.norrarex.activityfeed.events.ReceiptPdfGenerator
import com.norrarex.activityfeed.presentation.TransactionDetailPresenter
import com.norrarex.activityfeed.presentation.TransactionDetailView
import com.norrarex.lib.io.model.yoyo.DetailedTransaction
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails
import com.norrarex.lib.io.model.yoyo.TransactionPaymentType
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.brand.CafeBrand
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.utils.PriceFormatter
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.setVectorDrawable
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.toBitmapDescriptor
import com.norrarex.norrarex.utils.context.getFullDateTimeFormat
import com.norrarex.norrarex.utils.createTintedBitmap
import com.norrarex.norrarex.utils.context.setStatusBarOverflow
import com.norrarex.norrarex.utils.context.showToast
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class TransactionDetailActivity : BaseLifecycleActivity(), OnMapReadyCallback,
    TransactionDetailView, HasAndroidInjector {
    /**
     * Each view property is a getter that calls findViewById on every access, so nothing is
     * cached. These properties resolve only after setContentView has run in onCreate.
     */
    private val activity_transaction_detail_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.activity_transaction_detail_toolbar)
    private val activity_transaction_detail_container_card: android.view.View get() = findViewById(R.id.activity_transaction_detail_container_card)
    private val activity_transaction_detail_container_card_progressbar: android.view.View get() = findViewById(R.id.activity_transaction_detail_container_card_progressbar)
    private val activity_transaction_detail_retailer: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_retailer)
    private val activity_transaction_detail_outlet: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_outlet)
    private val activity_transaction_detail_date_time: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_date_time)
    private val activity_transaction_detail_order_arrow: android.view.View get() = findViewById(R.id.activity_transaction_detail_order_arrow)
    private val activity_transaction_detail_export: android.view.View get() = findViewById(R.id.activity_transaction_detail_export)
    private val activity_transaction_detail_price: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_price)
    private val activity_transaction_detail_earned: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_earned)
    private val activity_transaction_detail_container_loyalty: android.view.View get() = findViewById(R.id.activity_transaction_detail_container_loyalty)
    private val activity_transaction_detail_basket_recyclerview: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.activity_transaction_detail_basket_recyclerview)
    private val activity_transaction_detail_type: android.widget.ImageView get() = findViewById(R.id.activity_transaction_detail_type)
    private val activity_transaction_payment_details: android.view.View get() = findViewById(R.id.activity_transaction_payment_details)
    private val activity_transaction_detail_container_order: android.view.View get() = findViewById(R.id.activity_transaction_detail_container_order)
    private val activity_transaction_detail_order_number_text: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_order_number_text)
    private val activity_transaction_detail_order_number_number: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_order_number_number)
    private val activity_transaction_detail_invoice_number_text: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_invoice_number_text)
    private val activity_transaction_detail_invoice_number_number: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_invoice_number_number)
    private val activity_detailed_transaction_discount: android.widget.TextView get() = findViewById(R.id.activity_detailed_transaction_discount)
    private val vat_layout: android.view.View get() = findViewById(R.id.vat_layout)
    private val tv_vat: android.widget.TextView get() = findViewById(R.id.tv_vat)
    private val vat_value: android.widget.TextView get() = findViewById(R.id.vat_value)
    private val activity_detailed_transaction_subtotal_text: android.widget.TextView get() = findViewById(R.id.activity_detailed_transaction_subtotal_text)
    private val activity_detailed_transaction_subtotal: android.widget.TextView get() = findViewById(R.id.activity_detailed_transaction_subtotal)
    private val activity_detailed_transaction_total: android.widget.TextView get() = findViewById(R.id.activity_detailed_transaction_total)
    private val discount_layout: android.view.View get() = findViewById(R.id.discount_layout)
    private val activity_transaction_detail_vat_number_text: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_vat_number_text)
    private val activity_transaction_detail_vat_number_number: android.widget.TextView get() = findViewById(R.id.activity_transaction_detail_vat_number_number)
    private val activity_transaction_payment_details_yoyo: android.view.View get() = findViewById(R.id.activity_transaction_payment_details_yoyo)
    private val activity_transaction_payment_details_rv_yoyo: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.activity_transaction_payment_details_rv_yoyo)
    private val activity_transaction_payment_details_nonyoyo: android.view.View get() = findViewById(R.id.activity_transaction_payment_details_nonyoyo)
    private val activity_transaction_payment_details_rv_nonyoyo: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.activity_transaction_payment_details_rv_nonyoyo)


    /**
     * Kept so the export handlers can dismiss the sheet after sharing. It is replaced each time
     * showBottomSheet opens a new dialog.
     */
    private var bottomSheetDialog: Dialog? = null
    /**
     * Stays null until onMapReady delivers the map, and updateMapMarker checks it before drawing.
     */
    private var map: GoogleMap? = null
    /**
     * Set by showLocation only when both coordinates are non-zero. With map, it decides whether a
     * marker can be drawn.
     */
    private var userLatLng: LatLng? = null
    /**
     * Assigned in showTransaction before any rendering. The export button gets its listener only
     * inside showTransactionDetails, so exportPdf and exportCsv always find this set.
     */
    lateinit var transaction: DetailedTransaction
    /**
     * Compared against "Refund" to choose the refund layout. A null or any other value renders the
     * earned-transaction layout.
     */
    private var transactionType: String? = null

    /**
     * Returned from androidInjector so that dagger.android can inject components hosted by this
     * activity.
     */
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var transactionDetailPresenter: TransactionDetailPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var dataCache: AppConfigService

    @Inject
    lateinit var experimentService: ExperimentService

    @Inject
    lateinit var appNavigation: Navigator

    /**
     * A single adapter instance reused across renders. setupRecyclerView and setTransactions are
     * called on it each time a transaction is shown.
     */
    private val basketAdapter: BasketItemsView = BasketItemsAdapter()

    /**
     * Dismisses the exact dialog it was constructed with, independent of the bottomSheetDialog
     * field.
     */
    private class CancelClickListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so every @Inject field is populated before
        // onCreate and onStart use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed_transaction)
        setStatusBarOverflow()
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the background reloads the transaction and
        // requests the map again. This pairs with the presenter detach in onStop.
        readIntentExtras()
        initMap()
    }

    override fun onStop() {
        super.onStop()
        // Balances the loadTransaction call made from onStart, so the presenter stops delivering
        // to a stopped activity.
        transactionDetailPresenter.detach()
    }

    private fun initMap() {
        // The non-null cast requires the layout to contain a SupportMapFragment under this id,
        // otherwise it throws.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.transaction_detail_map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun readIntentExtras() {
        // A missing type extra leaves transactionType at whatever it already held, including a
        // value from an earlier start.
        val type = intent.getStringExtra("ModalActivity.EXTRA_TRANSACTION_TYPE")

        if (type != null) {
            transactionType = type
        }

        val transactionId = intent.getStringExtra("ModalActivity.EXTRA_TRANSACTION")

        // Without a transaction id nothing is requested, so none of the view callbacks run and the
        // card keeps its layout defaults.
        if (transactionId != null) {
            transactionDetailPresenter.loadTransaction(transactionId)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored before updateMapMarker runs, because that method reads the field
        // rather than the parameter.
        map = googleMap

        with(googleMap) {
            // These settings go through the map field, which at this point is the same object as
            // googleMap.
            map?.uiSettings?.isCompassEnabled = false
            map?.uiSettings?.isMyLocationButtonEnabled = false
            map?.uiSettings?.isMapToolbarEnabled = false

            // Covers the case where the transaction and its location arrived before the map was
            // ready.
            updateMapMarker()
        }
    }

    private fun updateMapMarker() {
        // Both showLocation and onMapReady call this, and only the later of the two passes this
        // check. Each successful call adds a new marker without removing earlier ones.
        if (map != null && userLatLng != null) {
            // newLatLng only recenters the camera and keeps the current zoom.
            map?.moveCamera(CameraUpdateFactory.newLatLng(userLatLng))

            userLatLng?.let { point ->
                val markerOptions = MarkerOptions()
                    .position(LatLng(point.latitude, point.longitude))
                    .icon(toBitmapDescriptor(this, R.drawable.ic_pin_selected))

                map!!.addMarker(markerOptions)
            }
        }
    }

    private fun setupToolbar() {
        // The back arrow finishes the activity. Its icon is the material back bitmap tinted with
        // the primary color and wrapped in a BitmapDrawable.
        with(activity_transaction_detail_toolbar) {
            setNavigationOnClickListener { finish() }
            navigationIcon =
                BitmapDrawable(resources, createTintedBitmap(
                    this@TransactionDetailActivity, R.drawable.ic_ab_back_material,
                    ContextCompat.getColor(this@TransactionDetailActivity, R.color.primary)
                ))
        }
    }

    /**
     * Swaps the content card for the progress bar. hideLoading does the reverse.
     */
    override fun showLoading() {
        activity_transaction_detail_container_card.gone()
        activity_transaction_detail_container_card_progressbar.show()
    }

    /**
     * The error goes both to a toast for the user and to analytics.
     */
    override fun showError(errorMessage: String) {
        showToast(errorMessage)
        analytics.showError(this, errorMessage)
    }

    override fun hideLoading() {
        activity_transaction_detail_container_card_progressbar.gone()
        activity_transaction_detail_container_card.show()
    }

    override fun showTransaction(detailedTransaction: DetailedTransaction) {
        // Stored first so the export actions, wired up during rendering, have a transaction to
        // read.
        transaction = detailedTransaction
        analytics.logNameOnly("Retailer Activity Detail", detailedTransaction.retailerId)
        showTransactionDetails(detailedTransaction)
    }

    private fun showTransactionDetails(b: DetailedTransaction) {
        // Called first so the location is known to the map as early as possible.
        showLocation(b)
        // A Yoyo brand shows the transaction name with its address underneath. Other brands show
        // the outlet name and hide the address line.
        if (CafeBrand.companion.isYoyo()) {
            activity_transaction_detail_retailer.text = b.name

            activity_transaction_detail_outlet.text = b.address
        } else {
            activity_transaction_detail_retailer.text = b.outletName
            activity_transaction_detail_outlet.gone()
        }

        // A null createdAt leaves the date text untouched. When present, the date is formatted in
        // the transaction's own time zone, not the device's.
        val date = b.createdAt
        if (date != null) {
            val dateTimeFormatter =
                getFullDateTimeFormat(
                    timeZone = TimeZone.getTimeZone(b.timezone)
                )

            activity_transaction_detail_date_time.text = dateTimeFormatter.format(date)
        }

        // The order container is shown only when an order reference exists. Otherwise it keeps its
        // layout default visibility.
        val ordering = b.ordering
        ordering?.orderReference?.let { showOrderNumber(it) }

        val invoiceNumber = b.invoiceNumber
        invoiceNumber?.let { showInvoiceNumber(it) }

        // The listener is always attached, but a click does nothing when the transaction has no
        // ordering uuid.
        activity_transaction_detail_order_arrow.setOnClickListener {
            b.ordering?.uuid?.let {
                appNavigation.navigateToOrders(it, OrderReturnSource.RECEIPT)
            }
        }

        activity_transaction_detail_export.setOnClickListener { showBottomSheet() }

        // The header price is always the overall amount, formatted in the device's default locale.
        activity_transaction_detail_price.text = PriceFormatter.formatAmount(b.currency, b.amount, Locale.getDefault(), false)

        // The loyalty area appears when either count is positive, and both branches make the same
        // calls. showPoints and showStamps each skip a null or zero value. For example, points 0
        // and stamps 3 reach the second branch, set only the stamps text, and leave the points
        // text at its layout default. With neither count positive, both loyalty views are hidden.
        if (b.pointCount != null && b.pointCount!! > 0) {
            showPoints(b.pointCount)
            showStamps(b.totalStampCount)
        } else if (b.totalStampCount != null && b.totalStampCount!! > 0) {
            showPoints(b.pointCount)
            showStamps(b.totalStampCount)
        } else {
            activity_transaction_detail_earned.gone()
            activity_transaction_detail_container_loyalty.gone()
        }

        basketAdapter.setupRecyclerView(activity_transaction_detail_basket_recyclerview)
        basketAdapter.setTransactions(b.items, b.currency)
        // A positive total tax is only one of the conditions. showVatNumber also requires the
        // experiment flag and a non-blank registration number.
        val shouldShowVat = b.totalTax > 0.0
        showVatNumber(b.vatRegistrationNumber, shouldShowVat, b.taxString)

        // The transaction type from the intent decides between the two layouts. Both of them end
        // up in showAmounts.
        when (transactionType) {
            "Refund" -> showRefund(b)
            else -> showEarnedTransaction(b)
        }
    }

    private fun showRefund(transaction: DetailedTransaction) {
        // A refund uses the refund icon, the accent color on the price and the refund label.
        // showAmounts is called with isRefund set, which blanks the subtotal and hides the
        // discount.
        activity_transaction_detail_type.setVectorDrawable(R.drawable.ic_activityfeed_refund_50dp)

        activity_transaction_detail_price.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.alligator_accent_3
            )
        )

        with(activity_transaction_detail_earned) {
            this.show()
            text = getString(R.string.detailed_transaction_refund_text)
        }

        showAmounts(transaction, true)
    }

    private fun showEarnedTransaction(transaction: DetailedTransaction) {
        val basketSource = transaction.basketSource

        // The order-ahead icon is used only for the exact source "ORDERING_COLLECT". Every other
        // source, including null, gets the generic transaction icon.
        when (basketSource) {
            "ORDERING_COLLECT" -> activity_transaction_detail_type
                .setVectorDrawable(R.drawable.ic_activityfeed_basket_source_order_ahead_50dp)
            else -> activity_transaction_detail_type
                .setVectorDrawable(R.drawable.ic_activityfeed_transaction_50dp)
        }

        with(activity_transaction_detail_earned) {
            this.show()
            text = getString(R.string.detailed_transaction_earned_text)
        }

        showAmounts(transaction, false)

        // The payment container is shown even when amountDetails is null. In that case the Yoyo
        // and non-Yoyo sections keep their layout defaults.
        activity_transaction_payment_details.show()
        transaction.amountDetails?.let {
            // Splits the details into Yoyo and non-Yoyo lists, keeping their original order, and
            // each entry lands in exactly one list. For example, [yoyo A, card B, yoyo C] gives
            // Yoyo [A, C] and non-Yoyo [B].
            val yoyoAmountDetails = mutableListOf<TransactionPaymentDetails>()
            it.forEach {
                if (it.amountType == TransactionPaymentType.yoyo) {
                    yoyoAmountDetails.add(it)
                }
            }
            showYoyoPaymentDetails(yoyoAmountDetails, transaction)
            val nonYoyoAmountDetails = mutableListOf<TransactionPaymentDetails>()
            it.forEach {
                if (it.amountType != TransactionPaymentType.yoyo) {
                    nonYoyoAmountDetails.add(it)
                }
            }
            showNonYoyoPaymentDetails(nonYoyoAmountDetails, transaction)
        }
    }

    private fun showPoints(points: Int?) {
        if (points != null && points > 0) {
            // The count serves both as the plural selector and as the format argument, so 1 picks
            // the singular form and 5 the plural form, each showing the number.
            findViewById<TextView>(R.id.activity_transaction_detail_points).text =
                resources.getQuantityString(R.plurals.detailed_transaction_points_text, points, points)
        }
    }

    private fun showStamps(stamps: Int?) {
        if (stamps != null && stamps > 0) {
            findViewById<TextView>(R.id.activity_transaction_detail_stamps).text =
                resources.getQuantityString(R.plurals.detailed_transaction_stamps_text, stamps, stamps)
        }
    }

    private fun showOrderNumber(orderNumber: String) {
        // Unlike the invoice path, this also makes its container visible, because the order
        // container can start hidden.
        activity_transaction_detail_container_order.show()

        activity_transaction_detail_order_number_text.text =
            getString(R.string.detailed_transaction_order_number)

        activity_transaction_detail_order_number_number.text = orderNumber
    }

    private fun showInvoiceNumber(invoiceNumber: String) {
        activity_transaction_detail_invoice_number_text.text =
            getString(R.string.detailed_transaction_invoice_number_yoyo)

        activity_transaction_detail_invoice_number_number.text = invoiceNumber
    }

    private fun showLocation(transaction: DetailedTransaction) {
        // A coordinate of exactly 0.0 on either axis counts as no location, so userLatLng stays
        // unset and no marker is drawn.
        if (transaction.latitude != 0.0 && transaction.longitude != 0.0) {
            userLatLng = LatLng(transaction.latitude, transaction.longitude)
            updateMapMarker()
        }
    }

    private fun showDiscount(transaction: DetailedTransaction) {
        val discount =
            PriceFormatter.formatAmount(transaction.currency, transaction.discount, Locale.getDefault(), false)

        // The formatted discount is prefixed with a minus sign, so a formatted value X is
        // displayed as "-X".
        activity_detailed_transaction_discount.text = "-$discount"
    }

    private fun showVat(transaction: DetailedTransaction) {
        // The separate VAT row requires the experiment flag, a positive tax and a price that
        // excludes tax. Tax-inclusive orders mention the tax in the subtotal label instead.
        if (experimentService.isVatEnabled() && transaction.totalTax > 0 && !transaction.isOrderingTaxInclusive) {
            vat_layout.show()
            tv_vat.text =
                getString(R.string.bottomsheet_transaction_vat_text_yoyo, transaction.taxString)
            vat_value.text =
                PriceFormatter.formatAmount(transaction.currency, transaction.totalTax, Locale.getDefault(), false)
        } else {
            vat_layout.gone()
        }
    }

    private fun showAmounts(transaction: DetailedTransaction, isRefund: Boolean) {
        showVat(transaction)
        // For tax-inclusive orders the subtotal label embeds taxString, and otherwise it uses the
        // plain subtotal label.
        activity_detailed_transaction_subtotal_text.text =
            if (transaction.isOrderingTaxInclusive) {
                getString(
                    R.string.detailed_transaction_subtotal_inc_vat_text,
                    transaction.taxString
                )
            } else {
                getString(R.string.detailed_transaction_subtotal_text)
            }

        // A refund shows the placeholder text instead of a subtotal and hides the discount row.
        // The total below is formatted the same way for both refunds and purchases.
        if (isRefund) {
            activity_detailed_transaction_subtotal.text =
                getString(R.string.detailed_transaction_empty_amount_text)
            discount_layout.gone()
        } else {
            activity_detailed_transaction_subtotal.text =
                PriceFormatter.formatAmount(transaction.currency, transaction.subTotal, Locale.getDefault(), false)

            // A discount of zero or less hides the discount row. A positive discount gets its text
            // set by showDiscount.
            if (transaction.discount > 0) {
                showDiscount(transaction)
            } else {
                discount_layout.gone()
            }
        }

        activity_detailed_transaction_total.text =
            PriceFormatter.formatAmount(transaction.currency, transaction.amount, Locale.getDefault(), false)
    }

    private fun showVatNumber(vatNumber: String?, shouldShowVat: Boolean, taxString: String?) {
        // All three conditions must hold, namely a non-blank number, the VAT experiment flag and a
        // positive total tax. Otherwise both the label and the number are hidden.
        if (!vatNumber.isNullOrBlank() && experimentService.isVatEnabled() && shouldShowVat) {
            activity_transaction_detail_vat_number_text.text =
                getString(R.string.detailed_transaction_vat_number_yoyo, taxString)

            activity_transaction_detail_vat_number_number.text = vatNumber

            activity_transaction_detail_vat_number_text.show()
            activity_transaction_detail_vat_number_number.show()
        } else {
            activity_transaction_detail_vat_number_text.gone()
            activity_transaction_detail_vat_number_number.gone()
        }
    }

    private fun showYoyoPaymentDetails(
        paymentDetails: List<TransactionPaymentDetails>,
        transaction: DetailedTransaction
    ) {
        // The section appears only when there are Yoyo entries and a positive amount, so a
        // zero-amount transaction hides it. A new adapter is created on each call. A null currency
        // leaves the list set up but empty.
        if (paymentDetails.isNotEmpty() && transaction.amount > 0.0) {

            activity_transaction_payment_details_yoyo.show()

            activity_transaction_payment_details_rv_yoyo.show()

            val paymentDetailsAdapter = PaymentDetailsAdapter()

            paymentDetailsAdapter.setupRecyclerView(activity_transaction_payment_details_rv_yoyo)

            transaction.currency?.let {
                paymentDetailsAdapter.setPaymentDetails(paymentDetails, transaction.amount, it)
            }
        } else {
            activity_transaction_payment_details_yoyo.gone()
            activity_transaction_payment_details_rv_yoyo.gone()
        }
    }

    private fun showNonYoyoPaymentDetails(
        paymentDetails: List<TransactionPaymentDetails>,
        transaction: DetailedTransaction
    ) {
        // This follows the same rules as the Yoyo section but fills the non-Yoyo list and views.
        if (paymentDetails.isNotEmpty() && transaction.amount > 0.0) {

            activity_transaction_payment_details_nonyoyo.show()

            activity_transaction_payment_details_rv_nonyoyo.show()

            val paymentDetailsAdapter = PaymentDetailsAdapter()

            paymentDetailsAdapter.setupRecyclerView(activity_transaction_payment_details_rv_nonyoyo)

            transaction.currency?.let {
                paymentDetailsAdapter.setPaymentDetails(paymentDetails, transaction.amount, it)
            }
        } else {
            activity_transaction_payment_details_nonyoyo.gone()
            activity_transaction_payment_details_rv_nonyoyo.gone()
        }
    }

    private fun showBottomSheet() {
        // The sheet is a plain Dialog with a null parent view. It is given full width, wrapped
        // height and bottom gravity so it sits along the bottom of the screen. Because it is
        // cancelable, back or an outside tap also closes it.
        val dialogEx = layoutInflater.inflate(R.layout.bottom_sheet_transaction, null)
        val dialog = Dialog(this, R.style.MaterialDialogSheet)
        bottomSheetDialog = dialog
        dialog.setContentView(dialogEx)
        dialog.setCancelable(true)
        dialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
        // Cancel only dismisses the dialog, while the PDF and CSV buttons share the receipt and
        // then dismiss it.
        dialogEx.findViewById<AppCompatButton>(R.id.bottom_sheets_cancel).setOnClickListener(
            CancelClickListener(
                dialog
            )
        )
        dialogEx.findViewById<AppCompatButton>(R.id.bottom_sheets_pdf)
            .setOnClickListener { exportPdf() }
        dialogEx.findViewById<AppCompatButton>(R.id.bottom_sheets_csv)
            .setOnClickListener { exportCsv() }
    }

    private fun exportCsv() {
        // Shares the receipt, logs the export type with the transaction name (empty when the name
        // is null), and then closes the sheet.
        ReceiptExporter(transaction, this).exportAndShare()
        analytics.logReceiptType("CSV", transaction.name ?: "")
        bottomSheetDialog?.dismiss()
    }

    private fun exportPdf() {
        // Follows the same order as exportCsv but generates and shares a PDF instead.
        ReceiptPdfGenerator(transaction, this).sharePdf()
        analytics.logReceiptType("PDF", transaction.name ?: "")
        bottomSheetDialog?.dismiss()
    }

    /**
     * Gives dagger.android the injector that was itself injected in onCreate.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }
}
