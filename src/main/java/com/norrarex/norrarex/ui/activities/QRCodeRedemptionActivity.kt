/*
 * Shows one voucher for redemption and keeps the screen in step with it. onCreate reads the
 * Voucher parcelable from the intent and passes it to the injected VoucherPresenter. The
 * VoucherView overrides set the title, retailer logo, barcode, amount and either a countdown or an
 * expired timer state. Between onStart and onStop the activity is registered with PushHandler as
 * its VoucherCallbacks, and onVoucherRedeemed may open the post-transaction dialog. onResume
 * raises screen brightness to at least 0.8 and remembers the earlier level, which onPause puts
 * back.
 */
package com.norrarex.norrarex.ui.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.receivers.PushHandler
import com.norrarex.norrarex.app.receivers.VoucherCallbacks
import com.norrarex.norrarex.ui.views.BarcodeView
import com.norrarex.norrarex.ui.views.PostTransactionDialog
import com.norrarex.norrarex.utils.PriceFormatter
import com.norrarex.norrarex.utils.RetailerLogoBinder
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.otp.BarcodeData
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.isLargeDevice
import com.norrarex.norrarex.utils.context.setScreenBrightness
import com.norrarex.norrarex.utils.context.setStatusBarColour
import com.norrarex.norrarex.voucher.VoucherPresenter
import com.norrarex.norrarex.voucher.VoucherView
import com.norrarex.norrarex.voucher.VoucherUtils
import dagger.android.AndroidInjection
import java.util.Date
import javax.inject.Inject
import kotlin.math.max

class QRCodeRedemptionActivity : BaseLifecycleActivity(), VoucherView, VoucherCallbacks, ReloadableView {

    @Inject
    lateinit var presenter: VoucherPresenter

    @Inject
    lateinit var voucherRepository: AnalyticsTracker

    @Inject
    lateinit var messageReceiver: PushHandler

    /**
     * Assigned in onCreate before presenter.showVoucher runs; when the intent has no voucher it
     * stays unset and the activity finishes instead.
     */
    lateinit var voucher: Voucher

    /**
     * Holds the brightness recorded by the last onResume so onPause can restore it; 0.5f applies
     * only until that first recording.
     */
    private var brightness = 0.5f

    /**
     * The date travels as a Serializable under POST_TRANSACTION_EXTRA, and the arguments are
     * attached before show() so the dialog fragment has them when it is created.
     */
    private fun showRedeemedDialog(date: Date, dialog: PostTransactionDialog) {
        val arguments = Bundle()
        arguments.putSerializable(POST_TRANSACTION_EXTRA, date)

        dialog.also {
            it.arguments = arguments
        }.show(supportFragmentManager, POST_VOUCHER_REDEEMED_DIALOG_TAG)
    }

    /**
     * Scrolled state (elevated = true) maps to toolbar_background_color, unscrolled to
     * background_color; the toolbar and the status bar both use it so their colours always match.
     */
    private fun resolveBarColor(context: Context, elevated: Boolean): Int {
        @ColorRes val colorRes = when (elevated) {
            true -> R.color.toolbar_background_color
            false -> R.color.background_color
        }

        return context.getColorCompat(colorRes)
    }

    /**
     * The status bar starts at background_color, the same colour ScrollChangeListener picks when
     * the content is at its top.
     */
    private fun applyWindowStyle() {
        window.setStatusBarColour(getColorCompat(R.color.background_color))
        if (windowManager.isLargeDevice()) {
            adjustCloseButtonMargin()
        }
    }

    override fun setTitle(voucherTitle: String?) {
        findViewById<TextView>(R.id.qr_code_redemption_voucher_name).text = voucherTitle
    }

    /**
     * Unlike close(), this reports RESULT_OK to the calling activity before finishing.
     */
    override fun reload() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showCodeRedemption() {
        findViewById<TextView>(R.id.qr_code_redemption_voucher_description_text).text =
            getString(R.string.qr_code_redemption_voucher_scan_code)
    }

    override fun showTimerExpired(expiresAt: String) {
        showExpiredState(expiresAt)
    }

    override fun hideCodeContainer() {
        findViewById<BarcodeView>(R.id.qr_code_redemption_voucher_barcode).gone()
    }

    override fun showTimerRedemption() {
        findViewById<TextView>(R.id.qr_code_redemption_voucher_description_text).text =
            getString(R.string.qr_code_redemption_voucher_redeemed)
    }

    /**
     * The view is made visible first; the amount is formatted with the device's default locale and
     * passed to PriceFormatter unchanged.
     */
    override fun showFixedAmount(amountCents:Double, currency: String) {
        findViewById<TextView>(R.id.qr_code_redemption_voucher_value).run {
            show()
            text = getString(
                R.string.qr_code_redemption_voucher_value_text,
                PriceFormatter.formatAmount(currency, amountCents, java.util.Locale.getDefault(), false)
            )
        }
    }

    override fun hideTimerRedemption() {
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_timer_text).gone()
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_redeeming_at_text).gone()
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_redeeming_date_text).gone()
    }

    override fun setRetailerName(retailerName: String?) {
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_retailer_name).text =
            retailerName
    }

    /**
     * Each scroll of the content view runs a ScrollChangeListener, which updates the bar's
     * elevation and colours; the toolbar's navigation icon closes the screen.
     */
    override fun showDetails() {
        val toolbar = findViewById<Toolbar>(R.id.qr_code_redemption_voucher_toolbar)
        val scrollView = findViewById<ScrollView>(R.id.qr_code_redemption_voucher_scrollview)

        scrollView.viewTreeObserver.addOnScrollChangedListener(
            ScrollChangeListener(
                scrollView,
                toolbar, this
            )
        )

        toolbar.setNavigationOnClickListener { close() }
    }

    /**
     * Keeps the app bar's look tied to the scroll position of the voucher content.
     */
    private class ScrollChangeListener(
        private val view: ScrollView,
        private val toolbar: Toolbar,
        private val activity: QRCodeRedemptionActivity
    ) : ViewTreeObserver.OnScrollChangedListener {

        override fun onScrollChanged() {
            // True once the content has moved away from its top. Example: at the top it is false,
            // giving elevation 0 and background_color; after scrolling down one pixel it is true,
            // giving elevation 50 and toolbar_background_color.
            val canScroll = view.canScrollVertically(-1)
            val bar =
                activity.findViewById<AppBarLayout>(R.id.qr_code_redemption_voucher_bar_layout)

            bar.elevation = if (canScroll) {
                50F
            } else {
                0F
            }

            //update background and status bar colour
            toolbar.setBackgroundColor(
                activity.resolveBarColor(view.context, canScroll)
            )
            // Same colour as the toolbar, so the bar and status bar read as one surface.
            activity.window.setStatusBarColour(
                activity.resolveBarColor(view.context, canScroll)
            )
        }
    }

    /**
     * Only wires the close button; the views filled by the other methods are left unchanged.
     */
    override fun resetDetails() {
        with(findViewById<AppCompatButton>(R.id.qr_code_redemption_voucher_close_button)) {
            setOnClickListener {
                close()
            }
        }
    }

    /**
     * The barcode view is shown before the data is passed in, since hideCodeContainer may have set
     * it to gone.
     */
    override fun showBarcode(voucher: BarcodeData) {
        with(findViewById<BarcodeView>(R.id.qr_code_redemption_voucher_barcode)) {
            show()
            showBarcode(voucher)
        }
    }

    override fun showTimeRemaining(minutesAndSeconds: String, expiresAt: String) {
        showCountdownState(minutesAndSeconds, expiresAt)
    }

    /**
     * Uses the same three views as showCountdownState, with the expired and redeemed-at strings,
     * and hideTimerRedemption hides all three again.
     */
    private fun showExpiredState(date: String) {
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_timer_text).run {
            show()
            text = getString(R.string.qr_code_redemption_voucher_expired)
        }
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_redeeming_at_text).run {
            show()
            text = getString(R.string.qr_code_redemption_voucher_redeemed_at)
        }
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_redeeming_date_text).run {
            show()
            text = date
        }
    }

    /**
     * Finishes without setting a result, so the caller gets whatever result is already set (by
     * default RESULT_CANCELED).
     */
    fun close() {
        finish()
    }

    private fun showCountdownState(minutesAndSeconds: String, dateTime: String) {
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_timer_text).run {
            show()
            text =
                getString(R.string.qr_code_redemption_voucher_time_text, minutesAndSeconds)
        }
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_redeeming_at_text).run {
            show()
            text = getString(R.string.qr_code_redemption_voucher_redeeming_at)
        }
        findViewById<AppCompatTextView>(R.id.qr_code_redemption_voucher_redeeming_date_text).run {
            show()
            text = dateTime
        }
    }

    /**
     * Clearing topToBottom and assigning the params back makes the button lay out again without
     * its top constraint; this runs only on large devices.
     */
    private fun adjustCloseButtonMargin() {
        val params =
            findViewById<AppCompatButton>(R.id.qr_code_redemption_voucher_close_button)
                .layoutParams as ConstraintLayout.LayoutParams

        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        findViewById<AppCompatButton>(R.id.qr_code_redemption_voucher_close_button).layoutParams =
            params
    }

    /**
     * The same dimension is used for the logo size and the total size, and no bubble shadow is
     * drawn.
     */
    override fun showColoredLogo(url: String?, secondaryColor: String?, primaryColor: String?) {
        val primaryLogoSize = R.dimen.retailer_secondary_logo_size
        RetailerLogoBinder.bindLogoWithFlag(
            viewToPopulate = findViewById(R.id.qr_code_redemption_voucher_retailer_logo),
            url = url,
            primaryColour = primaryColor,
            secondaryColour = secondaryColor,
            sizeDimen = primaryLogoSize,
            totalSize = primaryLogoSize,
            bubbleShadow = false
        )
    }

    /**
     * White is passed as the fallback colour, next to the primary colour string.
     */
    override fun showHeader(url: String?, primaryColor: String?) {
        val primaryLogoSize = R.dimen.retailer_secondary_logo_size
        RetailerLogoBinder.bindLogo(
            viewToPopulate = findViewById(R.id.qr_code_redemption_voucher_retailer_logo),
            retailerUrl = url,
            color = primaryColor,
            fallbackColor = ContextCompat.getColor(baseContext, R.color.white),
            sizeDimen = primaryLogoSize,
            totalSize = primaryLogoSize
        )
    }

    /**
     * Injection runs before super.onCreate so that presenter and messageReceiver are set before
     * any lifecycle work uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qr_code_redemption)
        applyWindowStyle()

        // If the extra is missing, the elvis branch finishes the activity and the presenter is
        // never called.
        intent.getParcelableExtra<Voucher?>("voucher")?.let {
            voucher = it
            presenter.showVoucher(it)
        } ?: close()
    }

    override fun onPause() {
        super.onPause()

        // Puts back the level saved in onResume, so the raised brightness lasts only while the
        // screen is in the foreground.
        window?.setScreenBrightness { brightness }
    }

    override fun onResume() {
        super.onResume()

        // The lambda saves the value it receives and returns at least 0.8f. Example: 0.3 is saved
        // and 0.8 is applied; 0.9 is saved and kept.
        window?.setScreenBrightness {
            brightness = it
            max(0.8f, it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is limited to the started state; onStop clears it with null.
        messageReceiver.setVoucherCallbacks(this)
    }

    override fun onStop() {
        super.onStop()
        // The presenter is stopped before the callbacks are cleared.
        presenter.onStop()
        messageReceiver.setVoucherCallbacks(null)
    }

    /**
     * Timer vouchers and vouchers with no redeemedAt show nothing; only other redeemed vouchers
     * open the dialog.
     */
    override fun onVoucherRedeemed(voucher: Voucher) {
        if (!VoucherUtils.isTimerRedemption(voucher)) {
            voucher.redeemedAt?.also { date ->
                showRedeemedDialog(date, PostTransactionDialog())
            }
        }
    }

    /**
     * Both callbacks are required by VoucherCallbacks, and this screen ignores them.
     */
    override fun onDate(data: Date?) {}

    override fun onVouchers(voucherList: List<Voucher>) {}

    companion object {
        /**
         * The argument key must match the key PostTransactionDialog reads; the tag names the
         * dialog in the fragment manager.
         */
        private const val POST_TRANSACTION_EXTRA = "post_transaction_extra"
        private const val POST_VOUCHER_REDEEMED_DIALOG_TAG = "post_voucher_redeemed_dialog_tag"
    }
}
