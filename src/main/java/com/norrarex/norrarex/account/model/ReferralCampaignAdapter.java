/*
 * Shows referral-campaign rows in a CampaignRecyclerView list. setCampaignItems swaps in a new
 * item list and redraws everything. getItemViewType reports each item's ReferralViewType ordinal,
 * and onCreateViewHolder turns that number back into the enum to build either a referral holder or
 * an error holder. onBindViewHolder then lets the item at that position push itself into the
 * holder's ReferralRetailerView, together with flags marking the first and last rows.
 */
package com.norrarex.norrarex.account.model;

import android.view.ViewGroup;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.ordering.RetailerErrorViewHolder;
import com.norrarex.norrarex.retailer.ordering.ReferralRetailerView;
import com.norrarex.norrarex.retailer.ordering.ReferralRetailerViewHolder;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ReferralCampaignAdapter extends CampaignRecyclerView.SimpleAdapter<ReferredCampaign, ListenerViewHolder<? extends ReferralRetailerView, ? extends EventsInterface>> {
    
    private final EventsInterface eventsInterface;
    /**
     * Stored as passed in, by reference; it starts as an empty list, so the adapter reports 0 rows
     * until setCampaignItems is called.
     */
    private List<? extends ReferralCampaignItem> campaignItems;
    
    /**
     * Instantiate an instance of [ReferralCampaignAdapter].
     *
     * @param eventsInterface An instance of [EventsInterface] for emit events for views and data.
     */
    public ReferralCampaignAdapter(EventsInterface eventsInterface) {
        
        this.eventsInterface = eventsInterface;
        this.campaignItems = CollectionsKt.emptyList();
    }
    
    @Override
    public int getItemCount() {
        return this.campaignItems.size();
    }
    
    @Override
    public ListenerViewHolder<ReferralRetailerView, EventsInterface> onCreateViewHolder(ViewGroup parent, int viewType) {
        
        // viewType is the ordinal returned by getItemViewType, so the decoding here must use the
        // same enum as the items' getType.
        ReferralViewType type = ReferralViewType.Companion.fromOrdinal(viewType);
        ListenerViewHolder holder;
        switch (type) {
            case REFERRAL:
                holder = new ReferralRetailerViewHolder(parent, this.eventsInterface);
                break;
            case ERROR:
                holder = new RetailerErrorViewHolder(parent, this.eventsInterface);
                break;
            default:
                // Reached only if ReferralViewType holds a constant other than REFERRAL and ERROR.
                throw new NoWhenBranchMatchedException();
        }
        return holder;
    }
    
    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends ReferralRetailerView, ? extends EventsInterface> holder, int position) {
        
        // With 3 items, position 0 gets isFirstItem true, position 2 (getLastIndex = size - 1)
        // gets isLastItem true, and position 1 gets neither. A single item gets both flags.
        this.campaignItems.get(position).bind(holder.getBinder(),
            position == 0,
            position == CollectionsKt.getLastIndex(
                campaignItems));
    }
    
    @Override
    public int getItemViewType(int position) {
        
        return this.campaignItems.get(position).getType().ordinal();
    }
    
    public final void setCampaignItems(List<? extends ReferralCampaignItem> campaignItems) {
        
        this.campaignItems = campaignItems;
        // No diff is computed, so every visible row is rebound after the list is replaced.
        this.notifyDataSetChanged();
    }
}
