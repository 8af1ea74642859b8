/*
 * Shows a screen of live orders made of a toolbar, an order list, a message view and a loading
 * indicator, all driven by an injected LiveOrdersPresenter through the LiveOrdersView callbacks.
 * Dependencies are injected in onCreate, and the toolbar and list are set up in onViewCreated.
 * Orders are requested on every onStart and the presenter is stopped on every onStop. Tapping an
 * order passes its id to the Navigator. The view properties look up their view through requireView
 * on each access, so they can only be read while the fragment's view exists.
 */
package com.norrarex.ordering.liveorders

import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrarex.ordering.R
import com.norrarex.ordering.list.item.LiveOrderItem
import com.norrarex.ordering.list.item.OrderListItem
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.hide
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LiveOrdersFragment : BaseLifecycleFragment(), LiveOrdersView {
    // Views of the layout (in place of the synthetic view properties).
    private val live_orders_recyclerView: RecyclerView get() = requireView().findViewById(R.id.live_orders_recyclerView)
    private val live_orders_toolbar: Toolbar get() = requireView().findViewById(R.id.live_orders_toolbar)
    private val live_orders_empty_view: ListItem get() = requireView().findViewById(R.id.live_orders_empty_view)
    private val live_orders_loading: View get() = requireView().findViewById(R.id.live_orders_loading)
    private val live_orders_container: View get() = requireView().findViewById(R.id.live_orders_container)
    private val live_orders_spacer_top: View get() = requireView().findViewById(R.id.live_orders_spacer_top)

    /**
     * Set by injection in onCreate. Being lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: LiveOrdersPresenter

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings

    companion object {
        fun create(): LiveOrdersFragment {
            return LiveOrdersFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are already set when the
        // base class creates or restores state.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is logged again each time the user comes back to it,
        // not only on first display.
        analytics.logScreenX(analyticsString.analyticsSourceValOrderList)
    }

    override fun onStart() {
        super.onStart()
        // Loading here pairs with presenter.stop in onStop, so each start/stop cycle, such as
        // leaving the app and returning, triggers a fresh load.
        loadOrders()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /***
     * Inits the recyclerview and sets a click listener that opens the clicked order through [navigateToOrder]
     */
    private fun setupRecyclerView() {
        live_orders_recyclerView.layoutManager = LinearLayoutManager(context)

        // setOrderItems casts the adapter back to LiveOrdersAdapter, so this must stay that type.
        live_orders_recyclerView.adapter = LiveOrdersAdapter { item: LiveOrderItem -> navigateToOrder(item) }
    }

    /**
     * Sets the back navigation icon and a navigation click listener that finishes the activity, if there is one.
     */
    private fun setupToolbar() {
        live_orders_toolbar.apply {
            setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
            // When the fragment has no activity, activity is null and the click does nothing.
            setNavigationOnClickListener { activity?.finish() }
        }
    }

    /**
     * Asks the presenter to load the orders and to refresh
     */
    private fun loadOrders() {
        presenter.loadOrders()
        presenter.onRefresh()
    }

    /**
     * Manages the navigation to the order of the live order item, returning to the order list
     * @param liveOrdersItem, the clicked order
     */
    private fun navigateToOrder(liveOrdersItem: LiveOrderItem) {
        appNavigator.navigateToOrders(liveOrdersItem.id, OrderReturnSource.ORDER_LIST)
    }

    /**
     * Relies on setupRecyclerView having installed the adapter. Called before onViewCreated or
     * after the view is destroyed, the lookup or the cast throws.
     */
    override fun setOrderItems(orders: List<OrderListItem>) {
        (live_orders_recyclerView.adapter as LiveOrdersAdapter).setItems(orders)
    }

    /**
     * Only shows the message view. It does not hide the list container or the loading indicator,
     * so callers must do that through the other view methods.
     */
    override fun showMessage(state: OrderMessage) {
        (live_orders_empty_view as ListItem).apply {
            setHeaderText(state.title)
            setBodyText(state.message)
            show()
        }
    }

    override fun showLoading() {
        live_orders_loading.show()
    }

    override fun hideLoading() {
        live_orders_loading.gone()
    }

    override fun showOrdersContainer() {
        live_orders_container.show()
    }

    override fun hideAllStates() {
        // Hides just the container, while the loading indicator and message view keep whatever
        // state they had.
        live_orders_container.hide()
    }

    override fun showOrders() {
        // The top spacer is the only view that showOrders and showNoOrders toggle, so the list's
        // own visibility is left unchanged.
        live_orders_spacer_top.show()
    }

    override fun showNoOrders() {
        live_orders_spacer_top.hide()
    }
}
