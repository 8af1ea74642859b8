/*
 * Shows one voucher's detail screen as the passive view of VoucherDetailPresenter. onCreate reads
 * the voucher and flags from the launching intent, then either asks the presenter to load a basket
 * voucher by id or hands it the voucher to lay out. The presenter then calls back the show/hide
 * methods to fill the views. Redemption runs through a bottom sheet or through a QR activity
 * started for result, and an OK result from that activity closes this screen. Sharing goes through
 * modal dialogs and ShareUtils, or through the navigator when the experiment flag is on.
 */
package com.norrarex.norrarex.retailerVouchers.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.modaldialog.ModalDialogFragment
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.pushtypes.PushNotificationType
import com.norrarex.norrarex.voucherdetail.VoucherDetailPresenter
import com.norrarex.norrarex.voucherdetail.VoucherDetailView
import com.norrarex.norrarex.redeemvoucher.RedeemVoucherBottomSheet
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity
import com.norrarex.norrarex.utils.ShareUtils
import com.norrarex.norrarex.utils.RetailerLogoBinder
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.context.enterFullscreen
import com.norrarex.norrarex.utils.context.toPrettyDateString
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.getDrawableCompat
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.loadImage
import com.norrarex.norrarex.utils.setBottomMargin
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.show
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements VoucherDetailView so the presenter can drive every view change. Also acts as a
 * VoucherClickListener, whose callback re-renders the screen with the voucher it is given.
 */
class DetailedVoucherAlligatorActivity : BaseLifecycleActivity(), VoucherDetailView, HasAndroidInjector, VoucherClickListener {

    /**
     * Holds the voucher most recently handed to presenter.initializeUI. It is set from the intent,
     * then replaced by showVoucher or onVoucherClick.
     */
    private var voucher: Voucher? = null
    /**
     * Read from the "voucher_block" extra and passed unchanged to every initializeUI call.
     */
    private var blockVoucher: Boolean = false
    /**
     * Only showVoucher forwards this flag; onCreate and onVoucherClick always pass false instead.
     */
    private var blockRedeemButtons: Boolean = false
    /**
     * Chooses the close icon over the back arrow in setupToolbar.
     */
    private var changeBackButton: Boolean = false
    /**
     * -1 means no basket voucher. Any other value makes onCreate load the voucher by id instead of
     * using the parcelable extra.
     */
    private var basketVoucherId: Long = -1

    @Inject
    lateinit var presenter: VoucherDetailPresenter

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var userSession: AppConfigService

    @Inject
    lateinit var experimentService: ExperimentService

    @Inject
    lateinit var appNavigator: Navigator

    /**
     * Returns the injected dispatcher, so Dagger's HasAndroidInjector lookup can inject objects
     * hosted by this activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Must run after onCreate has read changeBackButton, because the icon choice depends on it.
     * The expanded title is made transparent so the collapsing title shows only once the toolbar
     * is collapsed.
     */
    private fun setupToolbar() {
        setSupportActionBar(voucher_detail_screen_toolbar)
        if(changeBackButton)
        {
            voucher_detail_screen_toolbar.setNavigationIcon(R.drawable.ic_close_toolbar)
        }else{
            voucher_detail_screen_toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        }

        voucher_detail_screen_toolbar.setNavigationOnClickListener { finish() }
        voucher_detail_screen_collapse_title.setExpandedTitleColor(Color.TRANSPARENT)
        voucher_detail_screen_toolbar.clipToStatusBar()
    }

    /**
     * Hides the logo and its spacing view together, so no empty gap remains.
     */
    override fun showDefaultLogo() {
        voucher_detail_logo.gone()
        voucher_detail_margin.gone()
    }

    override fun showShareDialog(voucherName: String?, retailerName: String?, link: String) {
        ShareUtils.share(this,voucherName,retailerName,link)
    }

    /**
     * The collapsed title is upper-cased with the device's default locale; a null title stays null
     * in both views.
     */
    override fun showTitle(title: String?) {
        voucher_detail_screen_title.text = title
        voucher_detail_screen_collapse_title.title = title?.toUpperCase(Locale.getDefault())
    }

    override fun showTerms(description: String?) {
        voucher_detail_screen_description.text = description
    }

    /**
     * Shows the zigzag view and gives it the bottom-sheet edge drawable.
     */
    override fun showShareButton() {
        detail_screen_zigzag.show()
        detail_screen_zigzag.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
    }

    /**
     * All three conditions must hold. For example, showLimits true with 3 left of 5 shows the
     * layout with 3 in the text. With 1 left, or a total of 1, the layout is hidden.
     */
    override fun showRedemptionLimits(showLimits: Boolean, redemptionsLeft: Int, totalAvailable: Int) {
        if (showLimits && redemptionsLeft > 1 && totalAvailable > 1) {
            voucher_detail_screen_redemptions_layout.show()
            voucher_detail_screen_redemptions_tv.text = resources.getString(R.string.voucher_label_redemptions_left_text, redemptionsLeft)
        } else {
            voucher_detail_screen_redemptions_layout.gone()
        }
    }

    override fun hideShareButton() {
        detail_screen_zigzag.gone()
    }

    /**
     * Writes to the same text view as showValidityDates, showNoExpiry and the timer methods, so
     * whichever the presenter calls last decides the text.
     */
    override fun showExpiryDate(expiresAt: Date) {
        voucher_detail_screen_expiry.text = getString(R.string.detailed_voucher_expires_text, expiresAt.toPrettyDateString())
    }

    /**
     * The button itself does no work: each tap is forwarded to presenter.onRedeemClick.
     */
    override fun showTimerRedemption() {
        voucher_detail_screen_redeem_button.show()
        voucher_detail_screen_redeem_button.setOnButtonClickListener {
            presenter.onRedeemClick()
        }
    }

    /**
     * An event date takes precedence over an expiry date. When both are set, only the event-date
     * text is shown; when both are null, the no-expiry text is shown.
     */
    override fun showValidityDates(expiryDate: Date?, eventDate: Date?) {
        voucher_detail_screen_expiry.text = when {
            eventDate != null -> getString(R.string.retailer_voucher_event_date_text, eventDate.toPrettyDateString())
            expiryDate != null -> getString(R.string.detailed_voucher_expires_text, expiryDate.toPrettyDateString())
            else -> getString(R.string.retailer_voucher_no_expiry_text)
        }
    }

    override fun showNoExpiry() {
        voucher_detail_screen_expiry.text = getString(R.string.retailer_voucher_no_expiry_text)
    }

    /**
     * A null voucher leaves the button unchanged. The label and the dialog title pick their string
     * through the same availableAllOutlets test.
     */
    override fun showVoucherRedemption(voucher: Voucher?) {
        voucher?.apply {
            voucher_detail_screen_outlets_button.setButtonText(resources.getString(if (availableAllOutlets) R.string.retailer_voucher_view_all_outlets_text else R.string.retailer_voucher_view_selected_outlets_text))
            voucher_detail_screen_outlets_button.setOnButtonClickListener {
                showOutletsDialog(this)
            }
        }
    }

    /**
     * Clears the outlets button's bottom margin so it takes the redeem button's place. The cast
     * requires the button's parent to be a CoordinatorLayout, otherwise it throws
     * ClassCastException.
     */
    override fun hideRedeemButton() {
        voucher_detail_screen_redeem_button.gone()
        val params = voucher_detail_screen_outlets_button.layoutParams as CoordinatorLayout.LayoutParams
        params.bottomMargin = 0
        voucher_detail_screen_outlets_button.layoutParams = params
    }

    override fun showDefaultRedeemButton() {
        voucher_detail_screen_imageview.show()
        voucher_detail_screen_imageview.setImageResource(R.drawable.background_loyalty_yoyogo)
    }

    /**
     * Gives the header background and the collapsing scrim the same accent color, so the collapsed
     * toolbar matches the expanded header.
     */
    override fun showRedeemButton() {
        voucher_detail_screen_imageview.show()
        voucher_detail_screen_imageview.setImageResource(R.drawable.ic_voucher_yoyogo_background)
        voucher_detail_screen_imageview.setBackgroundColor(getColorCompat(R.color.alligator_accent_3))
        voucher_detail_screen_collapse_title.contentScrim = getDrawableCompat(R.color.alligator_accent_3)
        voucher_detail_screen_share_iv.setImageResource(R.drawable.ic_sharevoucher_yoyogo)
    }

    /**
     * Switches the expiry text to the error color. Nothing in this class restores the previous
     * color afterwards.
     */
    override fun showTimerText(minutesAndSeconds: String) {
        voucher_detail_screen_expiry.text = getString(R.string.detailed_voucher_time_text, minutesAndSeconds)
        voucher_detail_screen_expiry.setTextColor(ContextCompat.getColor(voucher_detail_screen_expiry.context, R.color.alligator_utility_error))
    }

    /**
     * Unlike showTimerCountdown, this method calls the button's own disableButton.
     */
    override fun showTimerExpired() {
        voucher_detail_screen_expiry.text = getString(R.string.detailed_voucher_expired)
        voucher_detail_screen_expiry.setTextColor(ContextCompat.getColor(voucher_detail_screen_expiry.context, R.color.alligator_utility_error))
        voucher_detail_screen_redeem_button.disableButton()
    }

    /**
     * Only clears the enabled flag; the label and click listener stay as they are.
     */
    override fun showTimerCountdown() {
        voucher_detail_screen_redeem_button.isEnabled = false
    }

    /**
     * Passes this activity into the bottom sheet. The tag lets the fragment manager find the sheet
     * later.
     */
    override fun showStartTimer(voucher: Voucher) {
        val fragment = RedeemVoucherBottomSheet.newInstance(this, voucher)
        fragment.show(supportFragmentManager, "RedeemVoucherBottomSheet")
    }

    /**
     * Request code 801 is matched in onActivityResult. The animation bundle is sent as an intent
     * extra, not as launch options.
     */
    private fun openQrRedemption(voucher: Voucher) {
        startActivityForResult(
                Intent(this, QRCodeRedemptionActivity::class.java)
                        .putExtra("voucher", voucher)
                        .putExtra("ActivityOptions", ActivityOptionsCompat.makeCustomAnimation(applicationContext, R.anim.slide_in_bottom, R.anim.wait).toBundle()),
                801)
    }

    /**
     * In redeemable mode, only the share layout is hidden.
     */
    override fun showRedeemableHint() {
        voucher_detail_screen_share_layout.gone()
    }

    /**
     * Hides both bottom buttons. If showContent runs afterwards, it therefore reserves no bottom
     * space.
     */
    override fun showAutoRedeemHint() {
        voucher_detail_screen_outlets_button.gone()
        voucher_detail_screen_redeem_button.gone()
    }

    override fun showAssetImage(imageUrl: String?) {
        voucher_detail_screen_imageview.show()
        voucher_detail_screen_imageview.loadImage(imageUrl, size = R.dimen.size_image_vertical)
    }

    override fun showRetailerDetails(imageUrl: String?, brandColor: String?) {
        RetailerLogoBinder.bindLogo(voucher_detail_logo, imageUrl, brandColor, getColorCompat(R.color.white), R.dimen.wallet_voucher_retailer_image_size, R.dimen.wallet_voucher_retailer_image_size)
    }

    override fun showRetailerLogoWithColor(imageUrl: String?, brandColor: String?, fallbackUrl: String?) {
        RetailerLogoBinder.loadColoredLogo(voucher_detail_logo, imageUrl, brandColor, fallbackUrl, R.dimen.wallet_voucher_retailer_image_size, R.dimen.wallet_voucher_retailer_image_size, false)
    }


    /**
     * Both the primary and the cancel action call markShareVoucherClicked, so the presenter
     * records the prompt whichever way it is closed. The dialog tag is the enum constant's name.
     */
    override fun onVoucherRedeemed(voucher: Voucher, link: String) {

        ModalDialogFragment().apply {
            setTitle(this@DetailedVoucherAlligatorActivity.resources.getString(R.string.voucher_share_first_dialog))
            setDescription(R.string.voucher_share_first_description)
            setButtonText(R.string.voucher_share_first_button)
            setImage(R.drawable.ic_share_voucher_about)
            setPrimaryAction {
                presenter.markShareVoucherClicked()
                showShareDialog(voucher.name,voucher.retailerName,link)
            }
            setCancelAction {
                presenter.markShareVoucherClicked()
            }
        }.show(supportFragmentManager, PushNotificationType.SHARE_VOUCHER_ONBOARDING.name)
    }

    override fun onVoucherShared(voucher: Voucher, link: String) {

        ModalDialogFragment().apply {
            setTitle(this@DetailedVoucherAlligatorActivity.resources.getString(R.string.voucher_share_multi_dialog))
            // Shows one fewer than the remaining redemptions; for example, redemptionsLeft 4 shows
            // 3.
            setDescription(R.string.voucher_share_multi_description, "${voucher.redemptionsLeft - 1}")
            setImage(R.drawable.ic_share_voucher_multiuse)
            setButtonText(R.string.voucher_share_first_button)
            // The cancel action is empty, so no presenter call happens on this path.
            setCancelAction {

            }
            setPrimaryAction {
                showShareDialog(voucher.name,voucher.retailerName,link)
            }
        }.show(supportFragmentManager, PushNotificationType.MULTI_USE_VOUCHER.name)
    }

    /**
     * Replaces the held voucher and re-renders it, always with redeem buttons unblocked.
     */
    override fun onVoucherClick(updatedVoucher: Voucher) {
        this.voucher = updatedVoucher
        presenter.initializeUI(updatedVoucher, blockVoucher, false)
    }



    /**
     * The experiment flag is checked on each tap, not at render time, so it decides between
     * navigating and sharing through the presenter when the user taps.
     */
    override fun showVoucherDetails(voucher: Voucher) {
        if(voucher.canShare)
        {
            voucher_detail_screen_share_layout.show()
            voucher_detail_screen_share_layout.setOnClickListener {
                if(experimentService.isShareVoucherEnabled())
                {
                    appNavigator.navigateToVoucher(voucher)
                }else{
                    presenter.shareVoucher(voucher)
                }
            }
        }else{
            voucher_detail_screen_share_layout.gone()
        }

    }

    /**
     * Entry point the presenter uses after loadVoucher. It keeps the blockRedeemButtons value from
     * the intent.
     */
    override fun showVoucher(voucher: Voucher) {
        this.voucher = voucher
        presenter.initializeUI(voucher, blockVoucher, blockRedeemButtons)
    }


    /**
     * A null displayOutletsArray leaves the list empty, so only the title and the cancel button
     * are shown.
     */
    private fun showOutletsDialog(voucher: Voucher) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(if (voucher.availableAllOutlets) R.string.retailer_voucher_view_all_outlets_text else R.string.retailer_voucher_view_selected_outlets_text)
        dialogBuilder.setNegativeButton(R.string.cancel_text) { dialog, _ -> dialog.dismiss() }
        val arrayAdapter = ArrayAdapter<String>(dialogBuilder.getContext(), android.R.layout.simple_list_item_1)
        voucher.displayOutletsArray?.let { arrayAdapter.addAll(it.toList()) }
        dialogBuilder.setAdapter(arrayAdapter, null)
        dialogBuilder.setCancelable(true)
        dialogBuilder.create().setCanceledOnTouchOutside(true)
        dialogBuilder.show()
    }

    /**
     * Injection happens before super.onCreate so the presenter and services exist before any view
     * work starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_screen_voucher_alligator)
        // Reads the parcelable twice; the result is null when the extra is missing or null, and
        // initializeUI then receives null.
        voucher = if (intent.hasExtra("retailer_voucher") && intent.getParcelableExtra<Voucher>("retailer_voucher") != null) intent.getParcelableExtra<Voucher>("retailer_voucher") else null
        blockVoucher = intent.getBooleanExtra("voucher_block", false)
        blockRedeemButtons = intent.getBooleanExtra("voucher_block_redeem_buttons_extra", false)
        changeBackButton = intent.getBooleanExtra("voucher_change_back_button",false)
        basketVoucherId = intent.getLongExtra("basket_voucher_id_extra", -1)
        window.enterFullscreen()
        setupToolbar()
        // A basket id takes priority over any parcelable voucher; the presenter is expected to
        // answer through showVoucher.
        if(basketVoucherId != -1L)
        {
            presenter.loadVoucher(basketVoucherId)
        }else{
            presenter.initializeUI(voucher, blockVoucher, false)
        }

    }

    /**
     * A successful QR redemption (request 801, RESULT_OK) finishes this screen as well. Any other
     * result falls through to super only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 801) && (resultCode == Activity.RESULT_OK)) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The outlets button serves as the view the Snackbar uses to find its parent.
     */
    override fun showErrorMessage(errorMessage: String) {
        Snackbar.make(voucher_detail_screen_outlets_button, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showRedeemAction(voucher: Voucher) {
       openQrRedemption(voucher)
    }

    /**
     * Each button in the list counts 1 unless GONE, so INVISIBLE still counts. For example, a
     * visible outlets button sets the header margin to one button_height_edge2edge in pixels,
     * truncated to Int; a GONE button gives 0.
     */
    override fun showContent() {

        // Reserve bottom space in the header for every visible bottom button
        listOf(voucher_detail_screen_outlets_button)
            .asSequence()
            .filterNotNull()
            .map { if (it.visibility != View.GONE) 1 else 0 }
            .sumByDouble { it * resources.getDimension(R.dimen.button_height_edge2edge).toDouble() }.toFloat().also { buttonsMargin ->
                voucher_detail_screen_header.setBottomMargin(buttonsMargin.toInt())
            }
    }

    /**
     * windowHelper comes from the base activity.
     */
    override fun showLoading() {
        windowHelper.show()
    }

    override fun hideLoading() {
        windowHelper.hide()
    }

    /**
     * Uses the default implementation that VoucherDetailView provides.
     */
    override fun showError(error: Throwable) {
        super<VoucherDetailView>.showError(error)
    }

    /**
     * The presenter is told to stop only after the activity's own onStop has run.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }
}

// Views of the layout, looked up by id.
private val android.app.Activity.voucher_detail_screen_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.voucher_detail_screen_toolbar)
/**
 * Each getter calls findViewById on every read, with no caching. Because the declared types are
 * non-null, a missing id throws when the property is read.
 */
private val android.app.Activity.voucher_detail_screen_collapse_title: com.google.android.material.appbar.CollapsingToolbarLayout get() = findViewById(R.id.voucher_detail_screen_collapse_title)
private val android.app.Activity.voucher_detail_logo: android.widget.ImageView get() = findViewById(R.id.voucher_detail_logo)
private val android.app.Activity.voucher_detail_screen_title: android.widget.TextView get() = findViewById(R.id.voucher_detail_screen_title)
private val android.app.Activity.voucher_detail_screen_description: android.widget.TextView get() = findViewById(R.id.voucher_detail_screen_description)
private val android.app.Activity.detail_screen_zigzag: android.widget.ImageView get() = findViewById(R.id.detail_screen_zigzag)
private val android.app.Activity.voucher_detail_screen_redemptions_layout: android.view.View get() = findViewById(R.id.voucher_detail_screen_redemptions_layout)
private val android.app.Activity.voucher_detail_screen_redemptions_tv: android.widget.TextView get() = findViewById(R.id.voucher_detail_screen_redemptions_tv)
private val android.app.Activity.voucher_detail_screen_expiry: android.widget.TextView get() = findViewById(R.id.voucher_detail_screen_expiry)
private val android.app.Activity.voucher_detail_screen_redeem_button: com.norrarex.norrarex.components.button.ButtonFullWidth get() = findViewById(R.id.voucher_detail_screen_redeem_button)
private val android.app.Activity.voucher_detail_screen_outlets_button: com.norrarex.norrarex.components.button.ButtonFullWidth get() = findViewById(R.id.voucher_detail_screen_outlets_button)
private val android.app.Activity.voucher_detail_screen_imageview: android.widget.ImageView get() = findViewById(R.id.voucher_detail_screen_imageview)
private val android.app.Activity.voucher_detail_screen_share_iv: android.widget.ImageView get() = findViewById(R.id.voucher_detail_screen_share_iv)
private val android.app.Activity.voucher_detail_screen_share_layout: android.view.View get() = findViewById(R.id.voucher_detail_screen_share_layout)
/**
 * The header is a NestedScrollView; showContent sets its bottom margin to keep room for the bottom
 * buttons.
 */
private val android.app.Activity.voucher_detail_screen_header: androidx.core.widget.NestedScrollView get() = findViewById(R.id.voucher_detail_screen_header)
private val android.app.Activity.voucher_detail_margin: android.view.View get() = findViewById(R.id.voucher_detail_margin)
