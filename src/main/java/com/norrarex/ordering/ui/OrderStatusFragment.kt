/*
 * Shows the status of one order, with a presenter that loads it and calls back through the
 * StatusView methods to fill rows, change visibility and attach click handlers. The order id and
 * navigation source arrive as arguments written by newInstance. onCreate hands the source to the
 * presenter, and onViewCreated asks it to load the status. Push messages reach the fragment only
 * between onStart and onStop, while it is registered with the PushHandler. Views are looked up on
 * every access, so each view method must run while a view exists, between onCreateView and
 * onDestroyView.
 */
package com.norrarex.ordering.ui

import com.norrarex.norrarex.components.StandardRow
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.components.ListAddOnTextButton
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.Location
import com.norrarex.ordering.R
import com.norrarex.ordering.detail.StatusPresenter
import com.norrarex.ordering.detail.StatusView
import com.norrarex.norrarex.nav.destination.OrderReturnSource
import com.norrarex.norrarex.app.receivers.OrderCallbacks
import com.norrarex.norrarex.app.receivers.PushHandler
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import com.norrarex.norrarex.utils.context.dialPhoneNumber
import com.norrarex.norrarex.utils.context.launchMap
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OrderStatusFragment : BaseLifecycleFragment(), StatusView, OrderCallbacks {
    // Views of the layout (in place of the synthetic view properties).
    private val order_status_toolbar: Toolbar get() = requireView().findViewById(R.id.order_status_toolbar)
    private val order_status_loading: View get() = requireView().findViewById(R.id.order_status_loading)
    private val order_status_receipt: StandardRow get() = requireView().findViewById(R.id.order_status_receipt)
    private val order_status_collection_instructions: StandardRow get() = requireView().findViewById(R.id.order_status_collection_instructions)
    private val order_status_collection_location: ListItem get() = requireView().findViewById(R.id.order_status_collection_location)
    private val order_status_secondary_info: ListItem get() = requireView().findViewById(R.id.order_status_secondary_info)
    private val order_status_details_container: View get() = requireView().findViewById(R.id.order_status_details_container)
    private val order_status_primary_info: ListItem get() = requireView().findViewById(R.id.order_status_primary_info)
    private val order_status_contact: StandardRow get() = requireView().findViewById(R.id.order_status_contact)
    private val order_status_toolbar_title: TextView get() = requireView().findViewById(R.id.order_status_toolbar_title)
    private val order_status_directions_button: ListAddOnTextButton get() = requireView().findViewById(R.id.order_status_directions_button)


    /**
     * These fields are filled by AndroidSupportInjection in onCreate; since they are lateinit,
     * reading any of them before that throws.
     */
    @Inject
    lateinit var activityInterface: OrderingActivityInterface
    @Inject
    lateinit var messageReceiver: PushHandler
    @Inject
    lateinit var presenter: StatusPresenter
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var analyticsStringService: AnalyticsStringService

    companion object {

        private const val EXTRA_ORDER_ID = "OrderStatusFragment.EXTRA_ORDER_ID"
        private const val EXTRA_NAVIGATION_SOURCE = "OrderStatusFragment.EXTRA_NAVIGATION_SOURCE"

        /**
         * Puts the order id and source into the arguments bundle, which Android keeps across
         * recreation, so onCreate and onViewCreated can read them again after a restore.
         */
        fun newInstance(
                orderId: String,
                source: OrderReturnSource
        ): OrderStatusFragment {
            return OrderStatusFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ORDER_ID, orderId)
                    putSerializable(EXTRA_NAVIGATION_SOURCE, source)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the arguments block, which already uses
        // activityInterface and presenter.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        arguments?.let {
            val orderId = it.getString(EXTRA_ORDER_ID, null) ?: activityInterface.onBackPressed()
            // The source extra must be present, because a missing extra gives null, and null fails
            // the cast to the non-null OrderReturnSource.
            val navigationSource = it.getSerializable(EXTRA_NAVIGATION_SOURCE) as OrderReturnSource
            presenter.navigateTo(navigationSource)
        }
    }

    /**
     * Inflates without attaching, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_order_status, container, false)

    override fun onStart() {
        super.onStart()
        // Registers for order callbacks only while started; onStop passes null so a stopped
        // fragment gets no pushes.
        messageReceiver.setOrderCallbacks(this)
    }

    override fun onStop() {
        super.onStop()
        messageReceiver.setOrderCallbacks(null)
    }

    override fun onDestroyView() {
        // Presenter work is released with the view. The status is loaded again from onViewCreated
        // when the view is rebuilt.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        arguments?.let {
            // Without an order id nothing is loaded and the rest of this method is skipped.
            val orderId = it.getString(EXTRA_ORDER_ID, null) ?: return
            // The results of this load come back through the StatusView overrides below.
            presenter.showStatusMessage(orderId, true)
        }
    }

    private fun setupToolbar() {
        order_status_toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_toolbar)
            // The close icon goes back through the activity interface and does not pop the
            // fragment here.
            setNavigationOnClickListener { activityInterface.onBackPressed() }
        }
    }

    //STATUS
    override fun showLoading() {
        order_status_loading.show()
    }

    override fun hideLoading() {
        order_status_loading.gone()
    }

    override fun clearOrder() {
        order_status_receipt.show()
    }

    override fun onOrderId(orderId: String) {
        presenter.showOrderReference(orderId)
    }

    override fun showDate(collectionInstructions: String) {
        // Only a click handler is set here; tapping the row passes the given string to
        // setTableNumber.
        order_status_collection_instructions.setOnRowClickListener {
            activityInterface.setTableNumber(collectionInstructions)
        }
    }

    override fun showReceiptCode(receiptCode: String?) {
        order_status_collection_location.setBodyText(receiptCode)
    }

    override fun showCollectionCode(collectionCode: String?) {
        order_status_collection_location.setLeadText(collectionCode)
    }

    override fun showEta(header: String) {
        order_status_collection_location.setHeaderText(header)
    }

    override fun showErrorMessage(errorMessage: String?) {
        order_status_secondary_info.setLeadText(errorMessage)
    }

    override fun showError(errorMessage: String) {
        // The snackbar is anchored on the details container, so that view must be attached when
        // this is called.
        order_status_details_container.snack(errorMessage)
    }

    override fun showNote(note: String?) {
        order_status_primary_info.setHeaderText(note)
    }

    override fun showRetry() {
        order_status_details_container.show()
    }

    override fun hideRetry() {
        order_status_collection_instructions.gone()
    }

    override fun showEmptyState() {
        order_status_collection_location.hideDividerLine()
    }

    override fun hideEmptyState() {
        // Logs the collection instructions screen each time this runs, before the row is shown.
        analytics.logScreenX(analyticsStringService.collectionInstructionsScreen())
        order_status_collection_instructions.show()
    }

    override fun showReadyNotice() {
        order_status_primary_info.gone()
    }

    override fun showPickupTime(pickupTime: String?) {
        // A null pickup time hides the body of the primary info item and sets no text.
        if (pickupTime != null) {
            order_status_primary_info.setBodyText(pickupTime)
        } else {
            order_status_primary_info.hideBody()
        }
    }

    override fun showLocation() {
        order_status_collection_location.hideBody()
    }

    override fun showMessage(transactionReference: String) {
        // Tapping the receipt row opens the transaction detail for this reference, with null as
        // the second argument.
        order_status_receipt.setOnRowClickListener { activityInterface.navigateToTransactionDetail(transactionReference, null) }
    }

    override fun showCancelButton() {
        order_status_contact.show()
    }

    override fun hideCancelButton() {
        order_status_secondary_info.hideBody()
    }

    override fun showTotal(total: String?) {
        order_status_primary_info.setLeadText(total)
    }

    override fun showStatus(body: String) {
        order_status_secondary_info.setBodyText(body)
    }

    override fun showStoreName(storeName: String?) {
        order_status_secondary_info.setHeaderText(storeName)
    }

    override fun showItemName(title: String) {
        order_status_toolbar_title.text = title
    }

    override fun showLocationMap(location: Location, address: String) {
        order_status_directions_button.setClickListener {
            // The URI is built at tap time from the location and address given here. For lat 51.5,
            // long -0.12 and address "1 Main St" it reads geo:51.5,-0.12?q=1 Main St, with the
            // address inserted as is.
            val mapIntentUri = Uri.parse("geo:${location.lat},${location.long}?q=${address}")
            // If the fragment is detached by the time of the tap, context is null and no map
            // opens.
            context?.let { context ->
                context.launchMap(mapIntentUri)
            }
        }
    }

    override fun hideDate() {
        order_status_primary_info.show()
    }

    override fun showBannerText(phoneNumber: String) {
        order_status_contact.setOnRowClickListener {
            // The event is logged on every tap, even when no context is left to dial from.
            analytics.logMessageEvent(analyticsStringService.contactStoreMessage())
            context?.let { context ->
                context.dialPhoneNumber(phoneNumber)
            }
        }
    }

    override fun hideOrderActions() {
        // Makes the directions button visible; its tap handler comes from showLocationMap.
        order_status_directions_button.show()
    }

    override fun hideOrderDetails() {
        order_status_collection_location.hideHeader()
    }
}
