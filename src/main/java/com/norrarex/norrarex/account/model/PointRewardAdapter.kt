/*
 * Shows point campaign items in a recycler list. Each item's PointCampaignType ordinal is its view
 * type, which onCreateViewHolder maps back to a holder class. Each item then binds itself through
 * that holder's binder. Checking a PointRewardItem pushes a loyalty tracking action to the shared
 * event subject.
 */
package com.norrarex.norrarex.account.model

import android.view.ViewGroup
import com.norrarex.norrarex.retailer.EventsInterface
import com.norrarex.norrarex.retailer.events.ActionEvent
import com.norrarex.norrarex.retailer.ordering.EmptyAlligatorViewHolder
import com.norrarex.norrarex.retailer.ordering.LoyaltyRewardViewHolder
import com.norrarex.norrarex.retailer.ordering.RetailerRewardViewHolder
import com.norrarex.norrarex.retailer.ordering.RewardView
import com.norrarex.norrarex.utils.CampaignRecyclerView
import com.norrarex.norrarex.viewholders.ListenerViewHolder

class PointRewardAdapter(
    private val eventsInterface: EventsInterface,
    private val useAlternateLayout: Boolean
) : CampaignRecyclerView.SimpleAdapter<PointCampaignItem, ListenerViewHolder<out RewardView, PointRewardAdapter>>() {

    /**
     * Only setItems replaces this list, and it then redraws every row, so positions always index
     * the current list.
     */
    private var items: List<PointCampaignItem> = emptyList()

    override fun getItemCount() = items.size

    // View types are the ordinals of PointCampaignType
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onItemChecked(position: Int) {
        val item = items[position]
        // Checks of any other item kind send no event.
        if (item is PointRewardItem) {
            eventsInterface.viewEventSubject.onNext(
                ActionEvent { it.trackLoyaltyEvent(item.reward.id, item.reward.name, item.reward.displayOutlets, item.retailerId.toLong()) })
        }
    }

    override fun onBindViewHolder(holder: ListenerViewHolder<out RewardView, PointRewardAdapter>, position: Int) {
        // The flags mark the first and last rows: with three items, position 0 gets (true, false)
        // and position 2 gets (false, true), while a single item gets (true, true).
        items[position].bind(holder.getBinder(), position == 0, position == items.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenerViewHolder<out RewardView, PointRewardAdapter> {
        // values() turns the ordinal from getItemViewType back into the enum, so both must use
        // the same PointCampaignType.
        return when (PointCampaignType.values()[viewType]) {
            PointCampaignType.POINT -> {
                // POINT rows use one of two holder classes, chosen once by the constructor flag
                // for the whole adapter.
                if (useAlternateLayout) {
                    LoyaltyRewardViewHolder(parent, this)
                } else {
                    RetailerRewardViewHolder(parent, this)
                }
            }
            PointCampaignType.EMPTY -> {
                EmptyAlligatorViewHolder(parent, this)
            }
        }
    }

    fun setItems(value: List<PointCampaignItem>) {
        items = value
        notifyDataSetChanged()
    }

}
