/*
 * Shows one points reward passed in the launching intent and lets the user buy it with points.
 * onCreate reads the reward, the user's point balance and a retailer id from intent extras, then
 * hands the reward to the injected presenter, which fills the screen by calling back through the
 * DetailedPointRewardsView methods. Buying runs through a bottom sheet: showPurchaseBottomSheet
 * builds it and keeps the dialog and its view in fields, and later presenter callbacks
 * (showPurchasedState, showError, dismissBottomSheet) act on those stored objects. Confirming a
 * purchased voucher returns its id as the activity result and closes the screen.
 */
package com.norrarex.norrarex.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.presenters.pointrewards.DetailedPointRewardsPresenter
import com.norrarex.norrarex.presenters.pointrewards.DetailedPointRewardsView
import com.norrarex.norrarex.utils.bind
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.loadImage
import com.norrarex.norrarex.utils.RetailerLogoBinder
import com.norrarex.norrarex.utils.setBottomMargin
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.enterFullscreen
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.showBottomSheet
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.text.NumberFormat
import javax.inject.Inject

class DetailedPointRewardsAlligatorActivity : BaseLifecycleActivity(), DetailedPointRewardsView, HasAndroidInjector {
    // The layout's views, looked up by id.
    private val detail_screen_toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.detail_screen_toolbar)
    /**
     * Each getter runs findViewById again on every access rather than caching the view.
     */
    private val detail_screen_collapse_title get() = findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.detail_screen_collapse_title)
    private val detail_screen_imageview get() = findViewById<android.widget.ImageView>(R.id.detail_screen_imageview)
    private val detail_screen_subtitle get() = findViewById<android.widget.TextView>(R.id.detail_screen_subtitle)
    private val detail_screen_zigzag get() = findViewById<android.widget.ImageView>(R.id.detail_screen_zigzag)
    private val detail_screen_logo get() = findViewById<android.widget.ImageView>(R.id.detail_screen_logo)
    private val detail_screen_logo_margin get() = findViewById<android.view.View>(R.id.detail_screen_logo_margin)
    private val detail_screen_images_pager_indicator get() = findViewById<android.view.View>(R.id.detail_screen_images_pager_indicator)
    private val detail_screen_outlets_button get() = findViewById<android.widget.Button>(R.id.detail_screen_outlets_button)
    private val detail_screen_action_button get() = findViewById<android.widget.Button>(R.id.detail_screen_action_button)
    private val detail_screen_call_to_action_button get() = findViewById<android.widget.Button>(R.id.detail_screen_call_to_action_button)
    private val detail_screen_header get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.detail_screen_header)
    private val detail_screen_description get() = findViewById<android.widget.TextView>(R.id.detail_screen_description)
    private val detail_screen_images get() = findViewById<android.view.View>(R.id.detail_screen_images)
    private val detail_screen_title get() = findViewById<android.widget.TextView>(R.id.detail_screen_title)
    private val detail_screen_item_days_time get() = findViewById<android.widget.TextView>(R.id.detail_screen_item_days_time)

    @Inject
    lateinit var presenter: DetailedPointRewardsPresenter
    @Inject
    lateinit var appConfigService: AppConfigService
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * Null until showPurchaseBottomSheet runs; kept so the presenter's later callbacks can update
     * or close the same sheet.
     */
    private var bottomSheetDialog: Dialog? = null
    private var bottomSheetView: View? = null
    /**
     * Balance read from the intent, compared against each reward's pointsPrice in
     * showPurchaseButton.
     */
    private var userPoints: Int = 0

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so presenter and appConfigService are set before onCreate and
        // setupToolbar use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detail_screen_alligator)

        // A missing reward extra yields null, which makes the activity finish below instead of
        // starting the presenter.
        val reward = when {
            intent.hasExtra(KEY_POINTS_PARCELABLE_EXTRA) -> intent.getParcelableExtra<PointReward>(KEY_POINTS_PARCELABLE_EXTRA)
            else -> null
        }

        // Defaults to 0, so without this extra any reward with a positive price is shown as
        // unaffordable.
        userPoints = intent.getIntExtra(KEY_POINTS_EXTRA, 0)
        paused = intent.getBooleanExtra(KEY_VERIFICATION_LOCK_EXTRA, false)
        val retailerID = intent.getStringExtra(KEY_RETAILER_ID)

        window.enterFullscreen()

        // The pager and its indicator stay hidden; this screen only uses the single header image
        // view.
        detail_screen_images.gone()
        detail_screen_images_pager_indicator.gone()

        setupToolbar()

        if (reward != null) {
            // A missing retailer id is passed as an empty string, so the presenter always receives
            // a non-null value.
            presenter.start(reward, retailerID ?: "")
        } else {
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun adjustHeaderPadding() {
        // Reserve one button height for every bottom button that is not gone
        var height = 0f
        // For example, with the outlets and action buttons showing and the call-to-action button
        // gone, height becomes 2 × button_height_edge2edge; INVISIBLE buttons still count because
        // only GONE is excluded.
        sequenceOf(detail_screen_outlets_button,
                detail_screen_action_button,
                detail_screen_call_to_action_button
        ).map { if (it.visibility != View.GONE) 1 else 0 }.forEach { height += it * resources.getDimension(R.dimen.button_height_edge2edge) }

        // toInt truncates the summed dimension to whole pixels.
        detail_screen_header.setBottomMargin(height.toInt())
    }

    override fun showRetailerLogo(logo: String?, name: String?) {
        detail_screen_logo.show()
        detail_screen_logo_margin.show()

        // The screen's logo view is the plain image the stamp card screen shares, drawn by RetailerLogoBinder.
        RetailerLogoBinder.loadSecondaryLogo(detail_screen_logo, logo, null, getColorCompat(R.color.white), R.dimen.wallet_voucher_retailer_image_size, R.dimen.wallet_voucher_retailer_image_size)
        // The retailer name becomes the logo's accessibility description.
        detail_screen_logo.contentDescription = name
    }

    override fun showRetailerLogoWithTitle(logo: String?, name: String?, title: String?) {
        detail_screen_logo.show()
        detail_screen_logo_margin.show()

        // The title is preferred over the retailer name when it is non-null, and the drawing style
        // comes from the app config.
        RetailerLogoBinder.loadColoredLogo(detail_screen_logo, logo, null, title ?: name, R.dimen.wallet_voucher_retailer_image_size, R.dimen.wallet_voucher_retailer_image_size, appConfigService.retailerLogoStyle())
    }

    override fun hideLogo() {
        detail_screen_logo.gone()
        detail_screen_logo_margin.gone()
    }

    override fun showOutletsButton(reward: PointReward) {
        detail_screen_outlets_button.text = if (reward.availableAllOutlets)
            resources.getString(R.string.retailer_voucher_view_all_outlets_text)
        else
            resources.getString(R.string.retailer_voucher_view_selected_outlets_text)

        // The dialog title repeats this button's text choice, based on availableAllOutlets.
        detail_screen_outlets_button.setOnClickListener { showOutletsDialog(reward) }
    }

    override fun showPurchaseButton(reward: PointReward) {
        val cost: Int = reward.pointsPrice

        // cost selects the plural form, and NumberFormat adds locale grouping, e.g. 1500 appears
        // as "1,500" in an English locale.
        detail_screen_action_button.text = resources.getQuantityString(R.plurals.points_detail_buy_text, cost, NumberFormat.getInstance().format(cost.toLong()))
        detail_screen_call_to_action_button.gone()

        // Example: with 300 points and a price of 500, the button is disabled and reads as needing
        // 200 points; no click listener is attached, so the purchase sheet cannot open.
        if (userPoints < reward.pointsPrice) {
            detail_screen_action_button.isEnabled = false;
            val pointsNeeded = reward.pointsPrice - userPoints
            detail_screen_action_button.text = resources.getString(R.string.points_detailed_needed, pointsNeeded)
        } else {
            detail_screen_action_button.setOnClickListener { showPurchaseBottomSheet(reward) }
        }
    }

    /**
     * Each call inflates a fresh view and dialog and overwrites both fields, so later callbacks
     * always reach the most recent sheet.
     */
    fun showPurchaseBottomSheet(reward: PointReward) {
        bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_offers_purchase, findViewById<ViewGroup>(android.R.id.content), false)
        bottomSheetDialog = Dialog(this, R.style.MaterialDialogSheet)
        bottomSheetView?.apply {
            // The sheet is shown first and then filled; bind looks each view up inside the
            // inflated sheet view.
            bottomSheetDialog!!.showBottomSheet(this)
            bind<View>(R.id.bottom_sheet_pba_link_card).value.gone()
            bind<View>(R.id.bottom_sheet_offer_details_layout).value.show()
            bind<View>(R.id.bottom_sheet_offer_action_layout).value.gone()
            bind<TextView>(R.id.bottom_sheet_offer_cost).value.text = reward.pointsPrice.toString()
            bind<TextView>(R.id.bottom_sheet_offer_name).value.text = reward.name
            bind<View>(R.id.bottom_sheet_offer_pts).value.show()
            bind<AppCompatButton>(R.id.bottom_sheet_offer_buy).value.apply {
                text = getString(R.string.offer_bottom_sheet_points_claim)
                // The outcome comes back through showPurchasedState, showError or
                // dismissBottomSheet, all of which use the stored sheet.
                setOnClickListener { presenter.purchaseReward(reward.id) }
            }
            bind<AppCompatButton>(R.id.bottom_sheet_offer_cancel).value.setOnClickListener { bottomSheetDialog?.dismiss() }
        }
    }

    override fun showPurchasedState(voucher: Voucher) {
        // Does nothing if no sheet was ever opened; otherwise swaps the details layout for the
        // action layout in the same sheet.
        bottomSheetView?.apply {
            bind<View>(R.id.bottom_sheet_offer_details_layout).value.gone()
            bind<View>(R.id.bottom_sheet_offer_action_layout).value.show()
            bind<TextView>(R.id.bottom_sheet_offer_action_title).value.text = getString(R.string.offer_bottom_sheet_reward_title)
            bind<TextView>(R.id.bottom_sheet_offer_action_description).value.text = getString(R.string.offer_bottom_sheet_purchased_description)
            bind<ImageView>(R.id.bottom_sheet_offer_iv).value.setImageResource(R.drawable.ic_bottomsheet_purchased)
            bind<AppCompatButton>(R.id.bottom_sheet_offer_buy).value.apply {
                text = getString(R.string.offer_bottom_sheet_purchased_button)
                // The buy button is rewired so the second tap hands the voucher back instead of
                // purchasing again.
                setOnClickListener { returnVoucher(voucher) }
            }
        }
    }

    override fun showSignInPrompt() {
        YoyoApplication.navigateToSignIn(this)
    }

    override fun loadHeaderImage(image: String?) {
        detail_screen_imageview.show()
        detail_screen_imageview.loadImage(image, size = R.dimen.size_image_vertical)
    }

    override fun showPlaceholderImage() {
        detail_screen_imageview.show()
        detail_screen_imageview.setImageResource(R.drawable.background_loyalty_yoyogo)
    }

    override fun showDescription(description: String?) {
        detail_screen_description.text = description
    }

    /**
     * The subtitle is always hidden; the argument is ignored.
     */
    override fun hideSubtitle(subtitle: String?) {
        detail_screen_subtitle.gone()
    }

    override fun showTitle(title: String?) {
        detail_screen_title.text = title
        // The collapsing bar shows the upper-cased title; its expanded title color is made
        // transparent in setupToolbar.
        detail_screen_collapse_title.title = title?.toUpperCase()
        // The days/time row is hidden whenever a title is shown.
        detail_screen_item_days_time.gone()
    }

    override fun showLoading() {
        windowHelper.showLoading()
    }

    override fun hideLoading() {
        windowHelper.hideLoading()
    }

    private fun showOutletsDialog(reward: PointReward) {
        val title = if (reward.availableAllOutlets)
            R.string.retailer_voucher_view_all_outlets_text
        else
            R.string.retailer_voucher_view_selected_outlets_text

        AlertDialog.Builder(this)
                .apply {
                    setTitle(title)
                    setNegativeButton(R.string.cancel_text) { dialog, _ -> dialog.dismiss() }
                }
                .apply {
                    // If displayOutletsArray is null the adapter stays empty, so the dialog lists
                    // nothing but keeps its title and cancel button.
                    val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
                    reward.displayOutletsArray?.let { adapter.addAll(*it) }
                    // Items are given no click handler, so the list is for reading only.
                    setAdapter(adapter, null)
                    setCancelable(true)

                    create()
                            .apply { setCanceledOnTouchOutside(true) }
                }
                .show()
    }

    override fun showError(errorMessage: String) {
        // Errors appear as a snackbar on the purchase sheet; if no sheet was opened the message is
        // not shown.
        bottomSheetView?.apply {
            Snackbar.make(this, errorMessage, Snackbar.LENGTH_LONG)
                    .show()
        }
    }

    private fun returnVoucher(voucher: Voucher) {
        // The sheet is dismissed before finish so its dialog is not left attached to a finishing
        // activity.
        dismissBottomSheet()
        // The caller receives the purchased voucher's id under KEY_VOUCHER_ID with RESULT_OK.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_VOUCHER_ID, voucher.id))
        finish()
    }

    override fun dismissBottomSheet() {
        // Safe-call makes this a no-op when no sheet exists.
        bottomSheetDialog?.apply { dismiss() }
    }

    private fun setupToolbar() {
        setSupportActionBar(detail_screen_toolbar)
        detail_screen_toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)

        // Back navigation finishes without setting a result, unlike returnVoucher.
        detail_screen_toolbar.setNavigationOnClickListener {
            finish()
        }

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        detail_screen_collapse_title.setExpandedTitleColor(Color.TRANSPARENT)
        detail_screen_toolbar.clipToStatusBar()

        // Whether the decorative zigzag edge is shown depends only on the app config flag.
        if (appConfigService.isZigzagEnabled()) {
            detail_screen_zigzag.show()
            detail_screen_zigzag.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
        } else {
            detail_screen_zigzag.gone()
        }
    }

    /**
     * All keys are private, so only code in this class can refer to these extra names.
     */
    companion object {
        private const val KEY_RETAILER_ID = "extra_retailer_id"
        private const val KEY_VERIFICATION_LOCK_EXTRA = "verification_lock_extra"
        private const val KEY_POINTS_EXTRA = "user_points_extra"
        private const val KEY_POINTS_PARCELABLE_EXTRA = "points_parcelable_extra"
        private const val KEY_VOUCHER_ID = "voucherId"
    }
}
