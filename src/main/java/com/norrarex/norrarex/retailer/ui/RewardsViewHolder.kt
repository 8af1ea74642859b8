/*
 * Shows a retailer's point rewards in a horizontal list, with a view all rewards button that opens
 * a modal. The constructor attaches a PointRewardAdapter, configured by the expanded flag, to the
 * rewards recycler view. A PointsRewardsPresenter built with this holder as its PointRewardsView
 * then supplies rewards through showSeasonRewards and hides or shows the button through
 * onLoadStarted and onLoadFailed.
 */
package com.norrarex.norrarex.retailer.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.norrarex.R
import com.norrarex.norrarex.account.model.EmptyItem
import com.norrarex.norrarex.account.model.PointRewardAdapter
import com.norrarex.norrarex.account.model.PointRewardItem
import com.norrarex.norrarex.retailer.DashboardCellListener
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailerspace.PointsRewardsPresenter
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.TextViewUtilsKt
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.viewholders.ListenerViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.norrarex.utils.CampaignRecyclerView
import android.widget.TextView

class RewardsViewHolder(
    parent: ViewGroup,
    eventsInterface: EventsInterface,
    private val expanded: Boolean
) : ListenerViewHolder<DashboardCellListener, EventsInterface>(
    R.layout.view_reward_alligator, parent, eventsInterface
), PointRewardsView {

    /**
     * The [PointRewardAdapter] showing the point rewards
     */
    private val adapter = PointRewardAdapter(eventsInterface, expanded)


    init {
        itemView.findViewById<RecyclerView>(R.id.retailer_rewards_rv).apply {
            // The qualified this is needed because inside apply the bare name adapter refers to
            // the RecyclerView's own property.
            adapter = this@RewardsViewHolder.adapter
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Nested scrolling is disabled so this horizontal list does not take part in nested
            // scrolling with the scrolling parent that contains it.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * The [PointsRewardsPresenter]
     */
    override fun getBinder(): DashboardCellListener = binder

    private val binder: DashboardCellListener =
        PointsRewardsPresenter(this, eventsInterface)

    /**
     * Shows the point rewards and sets up the view all rewards button.
     */
    override fun showSeasonRewards(
        index: Int, sublist: List<PointRewardItem>, pointRewards: List<PointReward>,
        total: Int
    ) {
        // An empty sublist is replaced by a single EmptyItem, so the list shows one placeholder
        // cell instead of nothing.
        val listOfItems = if (sublist.isEmpty()) listOf(EmptyItem.INSTANCE) else sublist
        adapter.setItems(listOfItems)
        itemView.findViewById<CampaignRecyclerView>(R.id.retailer_rewards_rv).initCheckArray()
        // The listener is replaced on every call and captures that call's pointRewards, index and
        // total. The context must be a BaseLifecycleActivity and pointRewards must be an
        // ArrayList, or the casts throw. The presenter's request is sent before the modal starts
        // with request code 20001.
        itemView.findViewById<TextView>(R.id.view_all_rewards_button).setOnClickListener {
            (binder as PointsRewardsPresenter).sendRetailerRequest()
            (itemView.context as BaseLifecycleActivity).startActivityForResult(
                ModalActivity.retailerRewardsIntent(
                    itemView.context, pointRewards as ArrayList<PointReward>, index, total.toString()
                ), 20001
            )
        }
    }

    /**
     * Hides the view all rewards button.
     */
    override fun onLoadStarted() {
        itemView.findViewById<TextView>(R.id.view_all_rewards_button).gone()
    }

    /**
     * Shows the view all rewards button.
     */
    override fun onLoadFailed() {
        TextViewUtilsKt.setDrawableRight(itemView.findViewById<TextView>(R.id.view_all_rewards_button), R.drawable.ic_chevron_retailer_space)
        itemView.findViewById<TextView>(R.id.view_all_rewards_button).show()
    }

}
