/*
 * Shows the feed's transaction list and serves as the view for TransactionsPresenter. Once the
 * view exists, it binds the list, progress bar and empty-state view through the feed adapter. It
 * also wires pull-to-refresh to the presenter and starts the first load. The presenter then pushes
 * activities, loading state and selections back through the view callbacks. Prize payloads open
 * PrizeActivity directly, while purchase and refund selections go to a parent fragment that
 * implements FeedEventListener.
 */
package com.norrarex.activityfeed.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrarex.activityfeed.R
import com.norrarex.activityfeed.adapter2.ActivityFeedAdapter
import com.norrarex.activityfeed.adapter2.ActivityFeedView
import com.norrarex.activityfeed.events.FeedEventListener
import com.norrarex.activityfeed.events.FeedView
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload
import com.norrarex.lib.io.model.yoyo.PurchasedPayload
import com.norrarex.lib.io.model.yoyo.ReversedPayload
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter
import com.norrarex.norrarex.activityfeed.list.presenter.TransactionsView
import com.norrarex.norrarex.ui.activities.PrizeActivity
import com.norrarex.norrarex.ui.views.EmptyStateRecyclerView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ActivityTransactionsFragment : BaseLifecycleFragment(), TransactionsView, FeedView {

    @Inject
    lateinit var presenter: TransactionsPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Created once per fragment instance, with this fragment passed in. It is bound to the current
     * views each time onViewCreated runs.
     */
    private val adapter: ActivityFeedView = ActivityFeedAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the lateinit presenter and tracker are set
        // before any base lifecycle code runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_activity_transactions, container, false)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<EmptyStateRecyclerView>(R.id.activity_transactions_fragment_recyclerview)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.fragment_activity_transactions_progressbar)
        val emptyStateView = requireView().findViewById<View>(R.id.activity_transactions_empty)

        adapter.setupRecyclerView(recyclerView, progressBar, emptyStateView)

        // Refresh calls refreshTransactions rather than loadTransactions. The spinner keeps
        // running until showActivities turns it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.activity_transactions_swipe_container).setOnRefreshListener {
            presenter.refreshTransactions()
        }

        // The first load starts only after the adapter has its views, so results always have a
        // list to land in.
        presenter.loadTransactions()
    }

    /**
     * Also ends any pull-to-refresh spinner. requireView() throws if there is no view, so this
     * must only be called while the view exists.
     */
    override fun showActivities(transactions: List<Activity>) {
        adapter.showActivities(transactions)
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.activity_transactions_swipe_container)
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showEarnedPrize(prizePayload: EarnedPrizePayload) {
        // The extras use plain string keys, and the receiving activity must read them under
        // exactly these names.
        startActivity(Intent(activity, PrizeActivity::class.java)
            .putExtra("Prize Activity Extra", prizePayload.thirdPartyPrize)
            .putExtra("Competition Type Extra", prizePayload.competitionType))
    }

    override fun showPurchasedBasket(purchasedPayload: PurchasedPayload) {
        (parentFragment as? FeedEventListener)?.apply {
            onItemSelected(purchasedPayload.reference, purchasedPayload.type)
        }
    }

    override fun showReversedBasket(reversedPayload: ReversedPayload) {
        (parentFragment as? FeedEventListener)?.apply {
            // Reversals always pass the fixed type "Refund" instead of a type taken from the
            // payload.
            onItemSelected(reversedPayload.reference, "Refund")
        }
    }

    override fun showLoading() {
        // The view is looked up on each call, so this also requires a live view.
        requireView().findViewById<EmptyStateRecyclerView>(R.id.activity_transactions_fragment_recyclerview).showLoading()
    }

    override fun hideLoading() {
        requireView().findViewById<EmptyStateRecyclerView>(R.id.activity_transactions_fragment_recyclerview).showContent()
    }

    /**
     * Text error messages get no display on this screen.
     */
    override fun showErrorMessage(errorMessage: String) {
    }

    override fun showError(error: Throwable) {
        // Delegates to the default implementation declared in TransactionsView.
        super<TransactionsView>.showError(error)
    }

    /**
     * The unread count is not shown by this fragment.
     */
    override fun showUnreadCount(count: Int) {
    }

    override fun withAnalytics(event: (AnalyticsTracker) -> Unit) {
        // Runs the caller's block with the injected tracker, so callers never need their own
        // reference to it.
        event(analytics)
    }
}
