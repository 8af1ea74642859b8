/*
 * Shows the messages list with the same structure as the activity feed screen. MessagesPresenter
 * is injected in onCreate and asked to load in onViewCreated once the ActivityFeedAdapter delegate
 * is bound. It answers through showMessages, the loading toggles and showUnreadCount.
 * Pull-to-refresh calls refreshMessages, and showMessages ends the spinner. Only the unread count
 * reaches the parent fragment, and earned prizes open PrizeActivity.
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
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.activityfeed.list.presenter.MessagesPresenter
import com.norrarex.norrarex.activityfeed.list.presenter.MessagesView
import com.norrarex.norrarex.ui.activities.PrizeActivity
import com.norrarex.norrarex.ui.views.EmptyStateRecyclerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ActivityMessagesFragment : BaseLifecycleFragment(), MessagesView, FeedView {

    /**
     * Created in init with this fragment, and bound to the messages views only in onViewCreated.
     */
    private val feedDelegate: ActivityFeedListView

    @Inject
    lateinit var activityMessagesPresenter: MessagesPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    init {
        feedDelegate = ActivityFeedAdapter(this)
    }

    /* ---------------------------
    / Lifecycle
    / ---------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter is set before the lifecycle
        // continues.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_activity_messages, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()

        // Reports each stop to the presenter after the superclass has handled it.
        activityMessagesPresenter.onViewStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding happens before loadMessages, so delivered messages find a configured list.
        feedDelegate.setupRecyclerView(
                this.requireView().findViewById(R.id.fragment_messages_recyclerview),
                this.requireView().findViewById(R.id.fragment_activity_messages_progressbar),
                this.requireView().findViewById(R.id.activity_messages_empty))

        this.requireView().findViewById<SwipeRefreshLayout>(R.id.activity_messages_swipe_container)
                .setOnRefreshListener { activityMessagesPresenter.refreshMessages() }

        activityMessagesPresenter.loadMessages()
    }

    /* ---------------------------
    / View
    / ---------------------------*/

    override fun showLoading() {
        // Switches the recycler into its loading state; this and hideLoading both need the view to
        // exist, because requireView throws otherwise.
        this.requireView().findViewById<EmptyStateRecyclerView>(R.id.fragment_messages_recyclerview).showLoading()
    }

    override fun hideLoading() {
        this.requireView().findViewById<EmptyStateRecyclerView>(R.id.fragment_messages_recyclerview).showContent()
    }

    override fun showUnreadCount(count: Int) {
        // parentFragment cannot be smart-cast, so the cast is written out; without a
        // FeedEventListener parent the count is dropped.
        if (parentFragment is FeedEventListener) {
            (parentFragment as FeedEventListener).onCountChanged(count)
        }
    }

    override fun showErrorMessage(errorMessage: String) {

    }
    /* ---------------------------
    / *View
    / ---------------------------*/

    override fun showMessages(activityFeedItems: Pair<List<Activity>, List<CompetitionEntry>>) {
        // first is listed as activities, and second goes to the delegate as unopened competition
        // entries.
        feedDelegate.showActivities(activityFeedItems.first)
        feedDelegate.updateUnopenedEntries(activityFeedItems.second)
        // Ends a pull-to-refresh started by the listener set in onViewCreated; requireView throws
        // if the view is already gone.
        this.requireView()
                .findViewById<SwipeRefreshLayout>(R.id.activity_messages_swipe_container).isRefreshing = false
    }

    override fun showPurchasedBasket(purchasedPayload: PurchasedPayload) {

    }

    override fun showReversedBasket(reversedPayload: ReversedPayload) {

    }

    /**
     * Runs the given lambda with the injected tracker.
     */
    override fun withAnalytics(event: (AnalyticsTracker) -> Unit) {
        event(analytics)
    }

    /**
     * Starts PrizeActivity with the prize and the competition type as extras under literal string
     * keys.
     */
    override fun showEarnedPrize(prizePayload: EarnedPrizePayload) =
            startActivity(Intent(activity, PrizeActivity::class.java)
                    .putExtra("Prize Activity Extra", prizePayload.thirdPartyPrize)
                    .putExtra("Competition Type Extra", prizePayload.competitionType))

    /**
     * Delegates to the default showError from MessagesView through the explicit super qualifier.
     */
    override fun showError(error: Throwable) = super<MessagesView>.showError(error)
}
