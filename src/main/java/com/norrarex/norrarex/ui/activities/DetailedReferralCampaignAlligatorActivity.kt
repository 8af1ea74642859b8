/*
 * Shows one referral campaign, passed in under the intent extra "referral_campaign_extra", and
 * lets the user share a referral link for it. onCreate injects dependencies, reads the campaign,
 * sets up the toolbar and hands the campaign to ReferralPresenter through showCampaign. The
 * ReferralView overrides are the callbacks that fill in the title, end date, image, reward counts
 * and loading state. The action button asks the presenter to fetch a referral. Each show...Reward
 * variant builds a share message and passes it to shareText, which opens the system share chooser.
 */
package com.norrarex.norrarex.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign
import com.norrarex.norrarex.utils.context.showNoInternetNotification
import com.norrarex.norrarex.R
import com.norrarex.norrarex.referral.ReferralPresenter
import com.norrarex.norrarex.referral.ReferralView
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.loadImage
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.enterFullscreen
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.toPrettyDateString
import com.norrarex.norrarex.utils.context.toShortDateString
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Date
import javax.inject.Inject

class DetailedReferralCampaignAlligatorActivity : BaseLifecycleActivity(), ReferralView,
	HasAndroidInjector {
    // The layout's views, looked up by id.
    private val detail_screen_referral_imageview get() = findViewById<android.widget.ImageView>(R.id.detail_screen_referral_imageview)
    /**
     * Each getter runs findViewById on every access rather than caching, so these views can only
     * be used after setContentView in onCreate.
     */
    private val detail_screen_referral_title get() = findViewById<android.widget.TextView>(R.id.detail_screen_referral_title)
    private val detail_screen_referral_collapse_title get() = findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.detail_screen_referral_collapse_title)
    private val detail_screen_referral_item_days_time get() = findViewById<android.widget.TextView>(R.id.detail_screen_referral_item_days_time)
    private val detail_screen_referral_description get() = findViewById<android.widget.TextView>(R.id.detail_screen_referral_description)
    private val detail_screen_referral_earned_layout get() = findViewById<android.view.View>(R.id.detail_screen_referral_earned_layout)
    private val detail_screen_referral_earned_number get() = findViewById<android.widget.TextView>(R.id.detail_screen_referral_earned_number)
    private val detail_screen_referral_locked_layout get() = findViewById<android.view.View>(R.id.detail_screen_referral_locked_layout)
    private val detail_screen_referral_locked_number get() = findViewById<android.widget.TextView>(R.id.detail_screen_referral_locked_number)
    private val detail_screen_action_button_referral get() = findViewById<android.widget.Button>(R.id.detail_screen_action_button_referral)
    private val detail_screen_button_loading get() = findViewById<android.widget.ProgressBar>(R.id.detail_screen_button_loading)
    private val detail_screen_referral_toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.detail_screen_referral_toolbar)
    private val detail_screen_referral_zigzag get() = findViewById<android.widget.ImageView>(R.id.detail_screen_referral_zigzag)


	@Inject
	lateinit var appConfigService: AppConfigService

	@Inject
	lateinit var presenter: ReferralPresenter

	@Inject
	lateinit var analyticsService: AnalyticsTracker

	@Inject
	lateinit var analyticsStrings: AnalyticsStrings

	@Inject
	lateinit var injector: DispatchingAndroidInjector<Any>

	/**
	 * Assigned only in onCreate from the intent extra; the button listener in setCampaignId reads
	 * it for analytics, and reading it before assignment throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var campaign: ReferredCampaign


	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the @Inject fields are already set when the base
		// activity's onCreate runs.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_detail_screen_referral)

		val campaignExtra = intent.getParcelableExtra<ReferredCampaign>(
			"referral_campaign_extra"
		)

		// A missing extra or a null value finishes the activity, so campaign is never read while
		// unassigned.
		if (intent.hasExtra("referral_campaign_extra") && campaignExtra != null) {
			campaign = campaignExtra
		} else {
			finish()
			// Without this return, the code below would use the unassigned campaign.
			return
		}

		window.enterFullscreen()
		setupToolbar()
		// Runs after setContentView and setupToolbar so that the view callbacks find their views
		// in place.
		presenter.showCampaign(campaign)
		analyticsService.logScreenX(analyticsStrings.analyticsReferralDetailedView)
	}

	override fun onStop() {
		super.onStop()
		presenter.stop()
	}

	override fun androidInjector(): AndroidInjector<Any> = injector

	override fun showDefaultImage() {
		detail_screen_referral_imageview.setImageResource(R.drawable.background_loyalty_yoyogo)
	}

	override fun setTitle(title: String?) {
		detail_screen_referral_title.text = title
		// The collapsing bar shows the title in upper case; a null title leaves both views without
		// text.
		detail_screen_referral_collapse_title.title = title?.toUpperCase()
	}

	override fun setEndDate(date: Date?) {
		// The let block ends in an assignment and so returns Unit, which means gone() runs only
		// when date is null.
		date?.let {
			detail_screen_referral_item_days_time.show()
			detail_screen_referral_item_days_time.text =
				getString(R.string.referral_detailed_view_ends, it.toPrettyDateString())
		} ?: detail_screen_referral_item_days_time.gone()
	}

	override fun setDescription(description: String?) {
		detail_screen_referral_description.text = description
	}

	override fun showCampaignImage(imageUrl: String?) {
		detail_screen_referral_imageview.loadImage(
			imageUrl,
			size = R.dimen.size_image_vertical_alligator
		)
	}

	/**
	 * Paired with hideEarnedRewards, which hides the same layout; the count is written as plain
	 * digits, for example 3 becomes "3".
	 */
	override fun showEarnedRewards(earnedNumber: Int) {
		detail_screen_referral_earned_layout.show()
		detail_screen_referral_earned_number.text = earnedNumber.toString()
	}

	override fun showLockedRewards(lockedNumber: Int) {
		detail_screen_referral_locked_layout.show()
		detail_screen_referral_locked_number.text = lockedNumber.toString()
	}

	override fun setCampaignId(campaignId: Int) {
		// Replaces any earlier listener. Each tap requests a referral for campaignId and logs an
		// order event built from the campaign stored in onCreate, not from this parameter.
		detail_screen_action_button_referral.setOnClickListener {
			presenter.fetchReferral(campaignId)
			analyticsService.logOrderEvent(
				campaign.retailerName,
				campaign.retailerId,
				campaign.campaignId,
				campaign.title
			)
		}
	}

	override fun hideEarnedRewards() {
		detail_screen_referral_earned_layout.gone()
	}

	override fun hideLockedRewards() {
		detail_screen_referral_locked_layout.gone()
	}

	override fun showError(errorMessage: String) {
		// The snackbar is anchored to the description view, which serves only to find a parent
		// layout to show in.
		Snackbar.make(detail_screen_referral_description, errorMessage, Snackbar.LENGTH_LONG).show()
	}

	override fun handleError(error: Throwable) {
		// Calls the default handleError body declared in the ReferralView interface.
		super<ReferralView>.handleError(error)
	}

	override fun showOfflineAlert() {
		showNoInternetNotification()
	}

	override fun showLoading() {
		// The text is made transparent rather than removed, so the button keeps its size while the
		// progress bar is shown; hideLoading restores white text.
		detail_screen_action_button_referral.setTextColor(
			getColorCompat(
				this,
				android.R.color.transparent
			)
		)
		detail_screen_button_loading.show()
	}

	override fun hideLoading() {
		detail_screen_action_button_referral.setTextColor(
			getColorCompat(
				this,
				android.R.color.white
			)
		)
		detail_screen_button_loading.gone()
	}

	override fun showPendingRewardShare(campaign: ReferredCampaign, link: String) {
		// The ...Share variants add campaign.retailerName as an extra format argument.
		// campaign.reward must be non-null, or the !! throws NullPointerException.
		shareText(
			resources.getString(
				R.string.referral_fragment_share_message_reward_purchase,
				describeReward(campaign.reward!!),
				campaign.retailerName,
				getString(R.string.app_name),
				link,
				campaign.endDate?.toShortDateString()
			)
		)
	}

	override fun showPendingReward(campaign: ReferredCampaign, link: String) {
		shareText(
			resources.getString(
				R.string.referral_fragment_share_message_reward_purchase,
				describeReward(campaign.reward!!),
				getString(R.string.app_name),
				link,
				campaign.endDate?.toShortDateString()
			)
		)
	}

	override fun showRewardImmediately(campaign: ReferredCampaign, link: String) {
		shareText(
			resources.getString(
				R.string.referral_fragment_share_message_reward,
				describeReward(campaign.reward!!),
				getString(R.string.app_name),
				link,
				campaign.endDate?.toShortDateString()
			)
		)
	}

	override fun showRewardImmediatelyShare(campaign: ReferredCampaign, link: String) {
		shareText(
			resources.getString(
				R.string.referral_fragment_share_message_reward,
				describeReward(campaign.reward!!),
				campaign.retailerName,
				getString(R.string.app_name),
				link,
				campaign.endDate?.toShortDateString()
			)
		)
	}

	/**
	 * The campaign argument is unused here; the message needs only the app name and the link.
	 */
	override fun showNoReward(campaign: ReferredCampaign, link: String) {
		shareText(
			getString(
				R.string.referral_fragment_share_message_no_reward,
				getString(R.string.app_name),
				link
			)
		)
	}

	override fun showNoRewardShare(campaign: ReferredCampaign, link: String) {
		shareText(
			getString(
				R.string.referral_fragment_share_message_no_reward,
				campaign.retailerName,
				getString(R.string.app_name),
				link
			)
		)
	}

	/**
	 * The type is matched case-insensitively by upper-casing it. For example, type "stamps" with
	 * quantity 3 selects the stamps plural form for 3 and fills in "3". Vouchers also add
	 * reward.name. A null or unknown type yields an empty string.
	 */
	private fun describeReward(reward: RewardReferralCampaign) =
		when (reward.type?.toUpperCase()) {
			"STAMPS" -> resources.getQuantityString(
				R.plurals.referral_rewards_stamps,
				reward.quantity,
				reward.quantity.toString()
			)
			"VOUCHER" -> resources.getQuantityString(
				R.plurals.referral_rewards_vouchers,
				reward.quantity,
				reward.quantity.toString(),
				reward.name
			)
			"POINTS" -> resources.getQuantityString(
				R.plurals.referral_rewards_points,
				reward.quantity,
				reward.quantity.toString()
			)
			else -> ""
		}

	private fun setupToolbar() {
		val alligatorToolbar = detail_screen_referral_toolbar as Toolbar
		setSupportActionBar(alligatorToolbar)
		alligatorToolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
		alligatorToolbar.setNavigationOnClickListener { finish() }
		if (supportActionBar != null) {
			supportActionBar?.run {
				setDisplayHomeAsUpEnabled(true)
				setDisplayShowHomeEnabled(true)
				// The action bar's own title is hidden; the visible title comes from the
				// CollapsingToolbarLayout set in setTitle.
				setDisplayShowTitleEnabled(false)
			}
		}
		// Colour 0 is fully transparent, so the collapsing title is invisible while the bar is
		// expanded and shows only as it collapses.
		detail_screen_referral_collapse_title.setExpandedTitleColor(0)
		alligatorToolbar.clipToStatusBar()

		// Whether the zigzag edge image shows depends only on the app configuration flag.
		if (appConfigService.isZigzagEnabled()) {
			detail_screen_referral_zigzag.show()
			detail_screen_referral_zigzag.loadImage(R.drawable.nca_bottom_sheet_edge)
		} else {
			detail_screen_referral_zigzag.gone()
		}
	}

	/**
	 * Sends a plain-text ACTION_SEND whose subject names the app. The intent is wrapped in a
	 * chooser so the user picks the target app on every share.
	 */
	private fun shareText(referralText: String?) {
		val sendIntent = Intent().apply {
			action = Intent.ACTION_SEND
			type = "text/plain"
			putExtra(
				Intent.EXTRA_SUBJECT,
				resources.getString(R.string.referral_fragment_share_title, getString(R.string.app_name))
			)
			putExtra(Intent.EXTRA_TEXT, referralText)
		}
		startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.referral_fragment_share_via)))
	}
}
