/*
 * Binds the retailer-space stamp card cell, which holds a horizontal, snapping list of stamp cards
 * and a "view all" button. A RetailerSpaceDataPresenter gets this holder as its view and drives it
 * through the StampCardView2 callbacks, which fill the adapter and show or hide the button.
 * Clicking the button reports the position to the presenter, then opens the modal stamp card
 * screen for that position.
 */
package com.norrarex.norrarex.retailer.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.account.model.RetailerStampCardItem
import com.norrarex.norrarex.account.model.StampCardCampaignAdapter
import com.norrarex.norrarex.account.model.StampCardErrorItem
import com.norrarex.norrarex.retailer.DashboardCellListener
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailerspace.RetailerSpaceDataPresenter
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.utils.CampaignRecyclerView
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.TextViewUtilsKt
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.viewholders.ListenerViewHolder

class StampCardViewHolder(
    parent: ViewGroup,
    eventsInterface: EventsInterface
) : ListenerViewHolder<DashboardCellListener, EventsInterface>(
    R.layout.view_stampcard_alligator,
    parent,
    eventsInterface
), StampCardView2 {

    override fun getBinder(): DashboardCellListener = binder

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs before
     * the init block, and the presenter receives this holder while it is still being constructed.
     */
    private val binder: DashboardCellListener = RetailerSpaceDataPresenter(this, eventsInterface)

    private val stampCardAdapter = StampCardCampaignAdapter(eventsInterface)

    init {
        itemView.findViewById<CampaignRecyclerView>(R.id.retailer_stampcard_rv).apply {
            adapter = stampCardAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Must be cleared before the snap helper is attached, because LinearSnapHelper throws
            // if the list already has a fling listener.
            onFlingListener = null
            // attach a snap helper to the list
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * The presenter must also implement ProgressListener, or this cast throws ClassCastException
     * when the button is clicked.
     */
    private fun castPresenter(): ProgressListener = binder as ProgressListener

    override fun showStampCount(position: Int) {
        itemView.findViewById<TextView>(R.id.view_all_stampcard_button).apply {
            // Each call replaces the previous listener, so a click reports only the latest
            // position, both to the presenter and to the modal intent.
            setOnClickListener {
                castPresenter().onProgress(position)
                ContextCompat.startActivity(it.context, ModalActivity.retailerStampCardsIntent(it.context, position), null)
            }
        }
    }

    override fun showStampCards(subList: List<StampCard>) {
        // An empty list becomes a single error item, so the row is never blank, while three cards
        // become three RetailerStampCardItem entries.
        stampCardAdapter.setStampCards(if (subList.isEmpty()) listOf(StampCardErrorItem.INSTANCE) else subList.map { RetailerStampCardItem(it) })
        itemView.findViewById<CampaignRecyclerView>(R.id.retailer_stampcard_rv).initCheckArray()
    }

    override fun showLoading() {
        itemView.findViewById<TextView>(R.id.view_all_stampcard_button).apply {
            TextViewUtilsKt.setDrawableRight(this, R.drawable.ic_chevron_retailer_space)
            show()
        }
    }

    /**
     * Reverses showLoading by taking the button off screen again.
     */
    override fun hideLoading() = itemView.findViewById<TextView>(R.id.view_all_stampcard_button).gone()
}
