/*
 * Binds the retailer-space ticket cell, which holds a horizontal, snapping list of in-app
 * purchases and a "view all" button. TicketPresenter drives it through the InAppCallbacks methods,
 * which fill the adapter and show or hide the button. Clicking the button publishes an ActionEvent
 * with the edition id on the shared events subject, then opens the modal offers screen for a
 * result.
 */
package com.norrarex.norrarex.retailer.ui

import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.norrarex.R
import com.norrarex.norrarex.account.model.InAppPurchaseAdapter
import com.norrarex.norrarex.retailer.DashboardCellListener
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailer.callbacks.InAppCallbacks
import com.norrarex.norrarex.retailerspace.TicketPresenter
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.TextViewUtilsKt
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import com.norrarex.norrarex.retailer.events.ActionEvent

class TicketViewHolder(
    parent: ViewGroup,
    eventsInterface: EventsInterface
) : ListenerViewHolder<DashboardCellListener, EventsInterface>(
    R.layout.view_ticket_alligator,
    parent,
    eventsInterface
), InAppCallbacks {

    val events: EventsInterface = eventsInterface

    private val ticketAdapter = InAppPurchaseAdapter(events)

    /**
     * This runs before binder further down is assigned, so nothing in this block may use binder or
     * getBinder.
     */
    init {
        itemView.findViewById<RecyclerView>(R.id.retailer_tickets_rv).apply {
            // Must be null before the snap helper is attached, because LinearSnapHelper throws if
            // a fling listener is already set.
            onFlingListener = null
            isNestedScrollingEnabled = false
            adapter = ticketAdapter
            // attach a snap helper to the list
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun getBinder(): DashboardCellListener = binder

    private val binder: DashboardCellListener = TicketPresenter(this)

    override fun showPurchaseList(subList: List<InAppPurchase>) = ticketAdapter.setPurchases(subList)

    /**
     * Hides the "view all" button once a purchase begins, and showPurchaseItems shows it again.
     */
    override fun onPurchaseStarted() = itemView.findViewById<TextView>(R.id.view_all_tickets_button).gone()

    override fun showPurchaseItems(inAppPurchases: List<InAppPurchase>, editionId: Int) {
        itemView.findViewById<TextView>(R.id.view_all_tickets_button).apply {
            TextViewUtilsKt.setDrawableRight(this, R.drawable.ic_chevron_retailer_space)
            // Each call replaces the listener, so a click emits the editionId from the most recent
            // call.
            setOnClickListener {
                // The event is emitted before the activity starts. The cast that follows needs the
                // holder's context to be a BaseLifecycleActivity, or it throws ClassCastException,
                // and the result comes back under request code 20001.
                events.viewEventSubject.onNext(ActionEvent { it.onIndexChanged(editionId) })
                (itemView.context as BaseLifecycleActivity).startActivityForResult(ModalActivity.retailerOffersIntent(it.context, arrayListOf(), true), 20001)
            }
            show()
        }
    }
}
