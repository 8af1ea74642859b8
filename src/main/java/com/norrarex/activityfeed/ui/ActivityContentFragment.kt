/*
 * Shows the activity feed inside a parent fragment: the injected presenter is asked to load in
 * onViewCreated and answers through the ActivityFeedView methods here, which hand lists to an
 * ActivityFeedAdapter delegate and switch the recycler view between its loading and content
 * states. Pull-to-refresh goes back to the presenter, and showActivityItems ends the spinner.
 * Balance, unread count and basket selections go to the parent fragment when it implements
 * FeedEventListener. Prizes open PrizeActivity, and a term opens a modal dialog.
 */
package com.norrarex.activityfeed.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrarex.activityfeed.R
import com.norrarex.activityfeed.events.FeedEventListener
import com.norrarex.activityfeed.events.FeedView
import com.norrarex.activityfeed.adapter2.ActivityFeedAdapter
import com.norrarex.activityfeed.adapter2.ActivityFeedView as ActivityFeedListView
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload
import com.norrarex.lib.io.model.yoyo.PurchasedPayload
import com.norrarex.lib.io.model.yoyo.ReversedPayload
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.pushtypes.PushNotificationType
import com.norrarex.norrarex.modaldialog.ModalDialogFragment
import com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedPresenter
import com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedView
import com.norrarex.norrarex.ui.activities.PrizeActivity
import com.norrarex.norrarex.ui.views.EmptyStateRecyclerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ActivityContentFragment : BaseLifecycleFragment(), ActivityFeedView, FeedView {

    /**
     * Built in init when the fragment is constructed, before any view exists; it only gets its
     * recycler, progress bar and empty view in onViewCreated.
     */
    private val feedDelegate: ActivityFeedListView

    @Inject
    lateinit var presenter: ActivityFeedPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    init {
        feedDelegate = ActivityFeedAdapter(this)
    }

    /* ---------------------------
    / Lifecycle
    / ---------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, following the Dagger Android pattern, so presenter and
        // analytics are set before the rest of the lifecycle can use them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_activity_content, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()

        // Runs after the superclass has stopped, so the presenter hears of each time the fragment
        // leaves the started state.
        presenter.onViewStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate is bound to its three views before the load below is requested, so results
        // reaching showActivityItems have a list to fill.
        feedDelegate.setupRecyclerView(
                this.requireView().findViewById(R.id.activity_content_fragment_recyclerview),
                this.requireView().findViewById(R.id.fragment_activity_content_progressbar),
                this.requireView().findViewById(R.id.activity_content_empty))

        this.requireView().findViewById<SwipeRefreshLayout>(R.id.activity_content_swipe_container)
                .setOnRefreshListener { presenter.refreshActivityFeed() }

        presenter.loadActivityFeed()
    }

    /* ---------------------------
    / View
    / ---------------------------*/

    override fun refreshAccount() =
            YoyoApplication.refreshAccount(this)


    override fun showLoading() {
        this.requireView().findViewById<EmptyStateRecyclerView>(R.id.activity_content_fragment_recyclerview)
                .showLoading()
    }

    override fun hideLoading() {
        this.requireView().findViewById<EmptyStateRecyclerView>(R.id.activity_content_fragment_recyclerview)
                .showContent()
    }

    override fun showBalance(balance: Double, currency: String) {
        // parentFragment is a platform getter, so Kotlin cannot smart-cast it and the cast is
        // written out; without a FeedEventListener parent the balance is dropped.
        if (parentFragment is FeedEventListener) {
            (parentFragment as FeedEventListener).onAmountChanged(balance, currency)
        }
    }

    override fun showUnreadCount(count: Int) {
        if (parentFragment is FeedEventListener) {
            (parentFragment as FeedEventListener).onCountChanged(count)
        }
    }

    override fun showErrorMessage(errorMessage: String) {

    }
    /* ---------------------------
    / *View
    / ---------------------------*/

    override fun showActivityItems(activityFeedItems: Pair<List<Activity>, List<CompetitionEntry>>) {
        // first holds the activities to list and second the competition entries treated as
        // unopened; for Pair(listOf(a, b), emptyList()) two activities are shown and an empty
        // entry list is handed over.
        feedDelegate.showActivities(activityFeedItems.first)
        feedDelegate.updateUnopenedEntries(activityFeedItems.second)
        // Stops the pull-to-refresh spinner started by the listener set in onViewCreated;
        // requireView throws if this arrives after the view is destroyed.
        this.requireView()
                .findViewById<SwipeRefreshLayout>(R.id.activity_content_swipe_container).isRefreshing = false
    }

    override fun showTerm(term: Term?) {
        // Logged before the fragmentManager check, so the event is recorded even when the fragment
        // is detached and no dialog is shown.
        analytics.logScreenName("Activity Campaign Triggered")
        fragmentManager?.let {
            ModalDialogFragment().apply {
                setDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE)
                setTitle(this@ActivityContentFragment.resources.getString(R.string.user_preference_activity_title))
                setDescription(R.string.user_preference_activity_description)
                setImage(R.drawable.ic_user_preferences_modal)

                setButtonText(R.string.user_preference_modal_button)
                // Accepting loads more activity, while cancelling reloads the feed and logs a
                // screen view.
                setPrimaryAction { presenter.loadMoreActivity() }

                setCancelAction {
                    presenter.reloadActivity()
                    analytics.logScreenViewed("Activity Campaign Triggered")
                }

                // term may be null and is passed on unchanged.
                setPrivacyNotice(term)

                setSecondaryAction {}
            }.show(it, PushNotificationType.MARKETING_OPT_IN_ANNOUNCEMENTS.name)
        }
    }

    /**
     * Forwards the payload reference with the fixed type "Refund", whereas showPurchasedBasket
     * passes the payload's own type.
     */
    override fun showReversedBasket(reversedPayload: ReversedPayload) {
        if (parentFragment is FeedEventListener) {
            (parentFragment as FeedEventListener).onItemSelected(reversedPayload.reference, "Refund")
        }
    }

    override fun showPurchasedBasket(purchasedPayload: PurchasedPayload) {
        if (parentFragment is FeedEventListener) {
            (parentFragment as FeedEventListener).onItemSelected(purchasedPayload.reference, purchasedPayload.type)
        }
    }

    /**
     * Runs the caller's lambda against the injected tracker, so callers can log without holding
     * the tracker themselves.
     */
    override fun withAnalytics(event: (AnalyticsTracker) -> Unit) {
        event(analytics)
    }

    /**
     * The prize and competition type are passed as intent extras under these literal string keys.
     */
    override fun showEarnedPrize(prizePayload: EarnedPrizePayload) =
            startActivity(Intent(activity, PrizeActivity::class.java)
                    .putExtra("Prize Activity Extra", prizePayload.thirdPartyPrize)
                    .putExtra("Competition Type Extra", prizePayload.competitionType))

    /**
     * Uses the default showError from ActivityFeedView, named explicitly by the super qualifier.
     */
    override fun showError(error: Throwable) = super<ActivityFeedView>.showError(error)
}
