/*
 * Displays one season reward as the passive view of RewardPresenter. onCreate reads the reward and
 * its season from the launching intent and closes the screen if either is missing. Otherwise it
 * passes both to the presenter, whose RewardView callbacks below fill the image, texts, lock
 * overlay and action button. The claim button sends ids back to the presenter, and a voucher
 * delivered through showVoucher opens the voucher detail screen and closes this one. The presenter
 * is detached in onStop.
 */
package com.norrarex.challenges.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.norrarex.challenges.R
import com.norrarex.challenges.season.RewardPresenter
import com.norrarex.challenges.season.RewardView
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.SeasonReward
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.location.AppConfigService
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.loadSecondaryAssetUrl
import com.norrarex.norrarex.utils.setBottomMargin
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.enterFullscreen
import dagger.android.AndroidInjection
import javax.inject.Inject

internal class SeasonRewardDetailActivity : BaseLifecycleActivity(), RewardView {
    /**
     * Each getter calls findViewById on every read and caches nothing, so these views can only be
     * read once setContentView has run in onCreate.
     */
    private val detail_screen_reward_imageview: android.widget.ImageView get() = findViewById(R.id.detail_screen_reward_imageview)
    private val detail_screen_reward_action_button: AppCompatButton get() = findViewById(R.id.detail_screen_reward_action_button)
    private val detail_screen_reward_lock: View get() = findViewById(R.id.detail_screen_reward_lock)
    private val detail_screen_reward_lock_background: View get() = findViewById(R.id.detail_screen_reward_lock_background)
    private val detail_screen_reward_item_days_time: com.google.android.material.button.MaterialButton get() = findViewById(R.id.detail_screen_reward_item_days_time)
    private val detail_screen_reward_title: android.widget.TextView get() = findViewById(R.id.detail_screen_reward_title)
    private val detail_screen_reward_collapse_title: com.google.android.material.appbar.CollapsingToolbarLayout get() = findViewById(R.id.detail_screen_reward_collapse_title)
    private val detail_screen_reward_description: android.widget.TextView get() = findViewById(R.id.detail_screen_reward_description)
    private val detail_screen_reward_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.detail_screen_reward_toolbar)
    private val detail_screen_reward_zigzag: android.widget.ImageView get() = findViewById(R.id.detail_screen_reward_zigzag)
    private val detail_screen_reward_header: androidx.core.widget.NestedScrollView get() = findViewById(R.id.detail_screen_reward_header)


    @Inject
    internal lateinit var presenter: RewardPresenter

    @Inject
    internal lateinit var appConfigSerivce: AppConfigService

    /**
     * Set in onCreate only when both extras are present; reading it or season earlier throws.
     */
    lateinit var reward: SeasonReward

    lateinit var season: Season

    override fun showLoading() {
        windowHelper.show()
    }

    override fun hideLoading() {
        windowHelper.hide()
    }

    override fun showErrorMessage(errorMessage: String) {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.challenges_modal_error_title)
            // The dialog shows the fixed title and message resources given here.
            setMessage(com.norrarex.norrarex.R.string.yoyo_application_offline_message_subtitle)
            setPositiveButton(android.R.string.ok, null)
            create()
        }.show()
    }

    override fun showRewardImage(url: String?) {
        detail_screen_reward_imageview.show()
        detail_screen_reward_imageview.loadSecondaryAssetUrl(url, height = R.dimen.size_image_vertical)
    }

    override fun showRewardLocked() {
        // A locked reward offers no action, so the button just closes the screen.
        detail_screen_reward_action_button.setOnClickListener {
            finish()
        }
    }

    override fun showVoucher(voucher: Voucher) {
        startActivity(
            Intent(
                this,
                DetailedVoucherAlligatorActivity::class.java
            ).putExtra("retailer_voucher", voucher)
        )
        // Finishing here removes this screen from the back stack, so Back from the voucher screen
        // skips it.
        finish()
    }

    override fun showClaimable(reward: SeasonReward) {
        detail_screen_reward_action_button.apply {
            text = this@SeasonRewardDetailActivity.resources.getString(R.string.challenges_claim_button)
            setOnClickListener {
                // The reward id comes from the callback's parameter, which shadows the field of
                // the same name, while the season id and retailer id come from the season field.
                presenter.claimReward(reward.id, season.id, season.retailerId)
            }
        }
    }

    override fun showInsufficientPoints() {
        detail_screen_reward_lock.show()
        detail_screen_reward_lock_background.show()
    }

    override fun showPointsNeeded(points: Int) {
        // The star icon is set only if the drawable resolves; the text below is set either way.
        ContextCompat.getDrawable(this, R.drawable.ic_star_reward)?.let {
            detail_screen_reward_item_days_time.setIcon(
                it
            )
        }
        // Showing points needed and showExpiryDays write to the same button, so whichever runs
        // last decides its text. For example, 120 points are formatted into the points-remaining
        // string.
        detail_screen_reward_item_days_time.text = getString(R.string.challenges_points_remaining, points)
    }

    override fun showExpiryDays(days: Int) {
        detail_screen_reward_item_days_time.text = getString(R.string.challenges_days_left, days)
    }

    override fun showRewardName(name: String?) {
        detail_screen_reward_title.text = name
        // The collapsed title is an upper-cased copy of the name in the device's default locale; a
        // null name leaves both titles null.
        detail_screen_reward_collapse_title.title = name?.toUpperCase()
    }

    override fun showRewardTerms(description: String?) {
        detail_screen_reward_description.text = description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger's AndroidInjection must run before super.onCreate so the presenter and config
        // service exist before anything uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The layout has to be set before presenter.showReward below, because the RewardView
        // callbacks read views through the getters.
        setContentView(R.layout.activity_detail_season_rewards)

        val seasonReward = intent.getParcelableExtra<SeasonReward>("season_reward_extra")
        val seasonExtra = intent.getParcelableExtra<Season>("season_reward_extra_season")

        if (seasonReward != null && seasonExtra != null) {
            reward = seasonReward
            season = seasonExtra
        } else {
            finish()
            return
        }

        // Both lateinit fields are set by this point, since onCreate returns after finish() on
        // missing extras.
        presenter.showReward(reward, season)

        window.enterFullscreen()

        setupToolbar()

        adjustHeaderPadding()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    private fun setupToolbar() {
        with(detail_screen_reward_toolbar) {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
            setNavigationOnClickListener { finish() }
        }
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // With a transparent expanded title, the reward name shows in the toolbar only once the
        // header collapses.
        detail_screen_reward_collapse_title.setExpandedTitleColor(Color.TRANSPARENT)
        detail_screen_reward_toolbar.clipToStatusBar()

        // The zigzag edge is shown only when the app config enables it; otherwise it is removed
        // from layout with gone().
        if (appConfigSerivce.isZigzagEdgeEnabled()) {
            detail_screen_reward_zigzag.apply {
                show()
                setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
            }
        } else {
            detail_screen_reward_zigzag.gone()
        }
    }

    // Reserves one button height at the bottom of the header for each visible action button.
    private fun adjustHeaderPadding() {
        // The margin is computed once, from each button's visibility at the end of onCreate. A
        // visible button adds the button height in pixels, and a gone one adds nothing. If that
        // dimension is 144.5 px, one visible button gives 144.5, which toInt truncates to a 144 px
        // bottom margin.
        val dynamicPadding = sequenceOf<AppCompatButton>(
            detail_screen_reward_action_button
        )
            .map { if (it.visibility != View.GONE) 1 else 0 }
            .fold(0f) { total, visible -> total + visible * resources.getDimension(R.dimen.button_height_edge2edge) }
        detail_screen_reward_header.setBottomMargin(dynamicPadding.toInt())
    }
}
