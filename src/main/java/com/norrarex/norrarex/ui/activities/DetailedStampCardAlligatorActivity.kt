/*
 * Shows one stamp card on a full-screen detail screen with a collapsing toolbar. onCreate injects
 * the activity, reads the card from the intent, sets up the window and toolbar, and then hands the
 * card to the injected presenter. The StampCardView2 overrides are the presenter's way back into
 * the activity: most of them only show or hide a view or fill it with text, images or an adapter.
 * Views are not cached, because each property looks its view up again whenever it is read.
 */
package com.norrarex.norrarex.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.stampcard2.StampCardPresenter
import com.norrarex.norrarex.stampcard2.StampCardView2
import com.norrarex.norrarex.ui.views.stampCard.StampCardAdapter
import com.norrarex.norrarex.utils.RetailerLogoBinder
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.loadImageWithPlaceholder
import com.norrarex.norrarex.utils.setBottomMargin
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import com.norrarex.norrarex.utils.context.enterFullscreen
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.getDrawableCompat
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Serves as the presenter's view, and as the Dagger injector host for anything injected through
 * it.
 */
class DetailedStampCardAlligatorActivity : BaseLifecycleActivity(), StampCardView2, HasAndroidInjector {
    // The layout's views, looked up by id.
    private val detail_screen_toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.detail_screen_toolbar)
    /**
     * Each of these is a getter, so every read calls findViewById again, and none of them finds
     * its view before setContentView has run in onCreate.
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
    private val detail_screen_stamp_card get() = findViewById<com.norrarex.norrarex.ui.views.stampCard.StampCardView>(R.id.detail_screen_stamp_card)
    private val detail_screen_images get() = findViewById<android.view.View>(R.id.detail_screen_images)
    private val detail_screen_title get() = findViewById<android.widget.TextView>(R.id.detail_screen_title)
    private val details_screen_coordinator get() = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(R.id.details_screen_coordinator)
    private val detail_screen_item_days_time get() = findViewById<android.widget.TextView>(R.id.detail_screen_item_days_time)


    /**
     * Filled by AndroidInjection.inject in onCreate and returned from androidInjector().
     */
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * Only usable after AndroidInjection.inject has run, which is why onCreate injects before
     * touching the presenter.
     */
    @Inject
    lateinit var presenter: StampCardPresenter

    /**
     * Tapping the navigation arrow finishes the activity instead of navigating up through a
     * parent. The action bar's own title is switched off, and the expanded collapsing title is
     * made transparent, so the big title text comes only from detail_screen_title while the bar is
     * expanded.
     */
    private fun setUpToolbar() {
        val toolbar: Toolbar = detail_screen_toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener { finish() }

        toolbar.clipToStatusBar()

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        detail_screen_collapse_title.setExpandedTitleColor(Color.TRANSPARENT)
    }

    override fun showBackgroundColor(backgroundColor: Int) {
        detail_screen_imageview.setBackgroundColor(getColorCompat(backgroundColor))
        detail_screen_imageview.show()
    }

    override fun hideStampsCount() {
        detail_screen_subtitle.gone()
    }

    override fun hideSecondaryActions() {
        detail_screen_zigzag.gone()
    }

    override fun hideRetailerActions() {
        detail_screen_logo.gone()
        detail_screen_logo_margin.gone()
    }

    override fun hideProgress() {
        detail_screen_images_pager_indicator.gone()
    }

    override fun showAlternateBackground() {
        detail_screen_imageview.setImageResource(R.drawable.background_loyalty_yoyogo)
        detail_screen_imageview.show()
    }

    /**
     * Reads the buttons' visibility at the moment it is called, so buttons hidden afterwards (for
     * example by hideBarcode or showCardContent) are not accounted for until it runs again.
     */
    override fun refreshCard() {
        // Leave room below the header for every bottom button that is not gone
        val buttons = sequenceOf<TextView>(detail_screen_outlets_button, detail_screen_action_button,
                detail_screen_call_to_action_button)
        // Each button that is VISIBLE or INVISIBLE counts as 1 and each GONE button counts as 0,
        // and the sum is multiplied by button_height_edge2edge. For example, with two buttons
        // showing and a 48px dimension, the fold gives 0 + 48 + 48 = 96px of bottom margin.
        val bottomMarginPixels = buttons.map { if (it.visibility != View.GONE) 1 else 0 }
                .fold(0f) { total, visible -> total + visible * resources.getDimension(R.dimen.button_height_edge2edge) }
        detail_screen_header.setBottomMargin(bottomMarginPixels.toInt())
    }

    override fun hideBarcode() {
        detail_screen_action_button.gone()
    }

    /**
     * Shows the logo and its spacer before loading, so the logo area is visible even while the
     * image is still loading.
     */
    override fun showColoredLogo(logoImageUrl: String?, color: String?, stampText: String?) {
        detail_screen_logo.show()
        detail_screen_logo_margin.show()
        RetailerLogoBinder.loadColoredLogo(detail_screen_logo, logoImageUrl, color, stampText,
                R.dimen.wallet_voucher_retailer_image_size,
                R.dimen.wallet_voucher_retailer_image_size,
                false)
    }

    override fun showSecondaryLogo(logoImageUrl: String?, secondary: String?) {
        detail_screen_logo.show()
        detail_screen_logo_margin.show()
        RetailerLogoBinder.loadSecondaryLogo(detail_screen_logo, logoImageUrl, secondary,
                getColorCompat(R.color.white),
                R.dimen.wallet_voucher_retailer_image_size,
                R.dimen.wallet_voucher_retailer_image_size)
    }

    override fun setBackgroundImage(backgroundImage: String) {
        detail_screen_imageview.loadImageWithPlaceholder(backgroundImage, getDrawableCompat(R.drawable.img_placeholder))
        detail_screen_imageview.show()
    }

    override fun showDetails(details: String?) {
        detail_screen_description.show()
        detail_screen_description.text = details
    }

    /**
     * A null card still makes the stamp card view visible, but no adapter is set, so the view
     * keeps whatever content it had.
     */
    override fun showCardHeader(card: StampCard?) {
        detail_screen_stamp_card.show()
        card?.let { detail_screen_stamp_card.setAdapter(StampCardAdapter(card, baseContext)) }
    }

    override fun showRedeemButton() {
        detail_screen_zigzag.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
    }

    /**
     * The label is the all-outlets text only when availableAllOutlets is exactly true; false and
     * null both pick the selected-outlets text. With a null card, the button keeps its existing
     * text and click listener.
     */
    override fun showCardStamps(card: StampCard?) {
        val text = resources.getString(
                if (card?.availableAllOutlets == true) R.string.retailer_voucher_view_all_outlets_text
                else R.string.retailer_voucher_view_selected_outlets_text)
        card?.let {
            detail_screen_outlets_button.text = text
            detail_screen_outlets_button.setOnClickListener { openOutletsDialog(card) }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Uses the same true-only rule as showCardStamps for the title. The list shows
     * displayOutletsArray in its own order, and when that array is null the list is empty and only
     * Cancel is offered.
     */
    private fun openOutletsDialog(card: StampCard) {
        val textRes = if (card.availableAllOutlets == true) R.string.retailer_voucher_view_all_outlets_text
        else R.string.retailer_voucher_view_selected_outlets_text

        val builder = AlertDialog.Builder(this).apply {
            setTitle(textRes)
            setNegativeButton(R.string.cancel_text) { dialogInterface, _ -> dialogInterface.dismiss() }

            // The adapter is built inside apply, so context here is the builder's context.
            val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
            card.displayOutletsArray?.let { arrayAdapter.addAll(it.toList()) }
            setAdapter(arrayAdapter, null)
            setCancelable(true)
        }

        builder.create().setCanceledOnTouchOutside(true)
        builder.show()
    }

    override fun showCardLoading() {
        detail_screen_images.gone()
    }

    /**
     * The collapsing title is upper-cased with the default locale, while detail_screen_title keeps
     * the original casing. A null title sets both views to null.
     */
    override fun setTitle(title: String?) {
        detail_screen_title.show()
        detail_screen_collapse_title.title = title?.toUpperCase()
        detail_screen_title.text = title
    }

    /**
     * The blocking progress dialog lives in the inherited windowHelper, and showLoading and
     * hideLoading are expected to be called in pairs.
     */
    override fun hideLoading() {
        windowHelper.dismissDialog()
    }

    override fun showAddToWallet() {
        detail_screen_zigzag.show()
    }

    override fun showLoading() {
        windowHelper.showDialog()
    }

    /**
     * Errors appear as a snackbar attached to the coordinator, so they stack with its other
     * children rather than in a dialog.
     */
    override fun showError(errorMessage: String) {
        details_screen_coordinator.snack(errorMessage)
    }

    override fun showCardContent() {
        detail_screen_call_to_action_button.gone()
    }

    override fun resetScroll() {
        detail_screen_item_days_time.gone()
    }

    /**
     * Injection comes before super.onCreate, so the presenter and injector are set before any
     * base-class or fragment code can reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_screen_alligator)

        // The card is null when the extra is missing or cannot be read as a StampCard. The
        // presenter receives null in that case, and the view methods above treat a null card as
        // "leave the views unfilled".
        val card = if (intent.hasExtra("extra_stamp_card") && intent.getParcelableExtra<StampCard>("extra_stamp_card") != null) {
            intent.getParcelableExtra<StampCard>("extra_stamp_card") as StampCard
        } else null
        // paused is inherited state and defaults to false when the intent has no
        // verification_lock_extra.
        paused = intent.getBooleanExtra("verification_lock_extra", false)

        window.enterFullscreen()

        setUpToolbar()

        // prepareCardView runs before showStampCard, after the layout and toolbar exist, because
        // the view callbacks it may trigger look up views from this layout.
        presenter.prepareCardView()
        presenter.showStampCard(card)
    }
}
